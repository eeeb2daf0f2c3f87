package b7;

/** A task source: the one that completes its task. A second completion is ignored. */
public final class TaskCompletionSource {
  public final Task task = new Task();

  public boolean setResult(final Object result) {
    // Returns false if the task had already completed, and this result is dropped.
    return task.complete(result, null);
  }

  public boolean setException(final Exception exception) {
    return task.complete(null, exception);
  }
}
