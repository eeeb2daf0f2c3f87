package components;

import java.util.function.Supplier;

/** A value built once on first use, then the same object. */
public final class LazyValue {
  private Supplier<?> factory;
  /**
   * Volatile so a value built on one thread is seen whole by others without locking.
   */
  private volatile Object value;

  public LazyValue(final Supplier<?> factory) {
    this.factory = factory;
  }

  public Object get() {
    var result = value;
    if (result == null) {
      synchronized (this) {
        // Checked again under the monitor, so two threads never both run the factory.
        result = value;
        if (result == null) {
          result = factory.get();
          value = result;
          // The factory is dropped after use so it can be collected.
          factory = null;
        }
      }
    }
    return result;
  }
}
