package p1;

public final class h0_2 {
  public final l0_2 q;

  public h0_2(final l0_2 q) {
    this.q = q;
  }
}
