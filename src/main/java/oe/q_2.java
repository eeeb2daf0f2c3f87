package oe;

public final class q_2 {
  public final Class<?> type;

  private q_2(final Class<?> type) {
    this.type = type;
  }

  public static q_2 a(final Class<?> type) {
    return new q_2(type);
  }

  public String b() {
    return type.getSimpleName();
  }
}
