package ve;

public final class g_2 {
  private g_2() {}

  public static boolean f1(final CharSequence text) {
    for (var i = 0; i < text.length(); i++) {
      if (!Character.isWhitespace(text.charAt(i))) {
        return false;
      }
    }
    return true;
  }
}
