package b7;

/** A task source: the one that completes its task. A second completion is ignored. */
public final class j_2 {
  public final o_2 a = new o_2();

  public boolean setResult(final Object result) {
    return a.complete(result, null);
  }

  public boolean setException(final Exception exception) {
    return a.complete(null, exception);
  }
}
