/*
 * Wraps an initializer's invoke in a LazyValue, so it runs on the first getValue call.
 */
package be;

import components.LazyValue;

public final class Lazy {
  private final LazyValue value;

  public Lazy(final w0.Initializer factory) {
    value = new LazyValue(factory::invoke);
  }

  public Object getValue() {
    return value.get();
  }
}
