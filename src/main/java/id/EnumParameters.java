package id;

public final class EnumParameters {
  private EnumParameters() {}

  /** An enum passed as its ordinal + 1, so 0 stands for null. */
  public static void checkNotNull(final int value, final String name) {
    // Ordinal 0 arrives as 1, so only a null enum is rejected.
    if (value == 0) {
      throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }
  }
}
