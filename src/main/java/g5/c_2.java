package g5;

/** A holder of two values and a kind. */
public final class c_2 {
  public final Object r;
  public final Object s;
  public final int kind;

  public c_2(final Object r, final Object s, final int kind) {
    this.r = r;
    this.s = s;
    this.kind = kind;
  }
}
