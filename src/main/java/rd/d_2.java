package rd;

public final class d_2 {
  private d_2() {}

  public static void B(final Object value, final String name) {
    if (value == null) {
      throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }
  }
}
