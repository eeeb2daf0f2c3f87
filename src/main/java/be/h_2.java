package be;

public final class h_2 {
  private w0.d_2 factory;
  private volatile Object value;

  public h_2(final w0.d_2 factory) {
    this.factory = factory;
  }

  public Object a() {
    var result = value;
    if (result == null) {
      synchronized (this) {
        result = value;
        if (result == null) {
          result = factory.invoke();
          value = result;
          factory = null;
        }
      }
    }
    return result;
  }
}
