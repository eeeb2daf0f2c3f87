package be;

import components.LazyValue;

public final class h_2 {
  private final LazyValue value;

  public h_2(final w0.d_2 factory) {
    value = new LazyValue(factory::invoke);
  }

  public Object a() {
    return value.get();
  }
}
