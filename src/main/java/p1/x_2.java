package p1;

public final class x_2 {
  public final int kind;
  public final boolean enabled;

  public x_2(final int kind, final boolean enabled) {
    this.kind = kind;
    this.enabled = enabled;
  }
}
