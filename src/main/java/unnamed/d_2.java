package unnamed;

public final class d_2 {
  private d_2() {}

  public static String p(final String first, final String second) {
    return first + second;
  }
}
