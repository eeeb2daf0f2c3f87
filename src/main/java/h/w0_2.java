package h;

public final class w0_2 implements i3.l_2 {
  public final int kind;

  public w0_2(final int kind) {
    this.kind = kind;
  }
}
