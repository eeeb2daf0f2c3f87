package p1;

public final class l0_2 {
  public final HandlerWrapper l;
  public boolean X;

  public l0_2(final HandlerWrapper l) {
    this.l = l;
  }
}
