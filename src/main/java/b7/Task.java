/*
 * Keeps one outcome under the task's own monitor. Listeners added before completion are queued and
 * run by complete; listeners added afterwards run at once. Either way each call goes through the
 * executor it was registered with.
 */
package b7;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** A task: completes once, with a result or an exception, and then runs its listeners. */
public final class Task {
  private final List<Runnable> listeners = new ArrayList<>();
  private boolean complete;
  private Object result;
  private Exception exception;

  public Task addOnCompleteListener(final Executor executor, final CompletionListener listener) {
    final Runnable run = () -> executor.execute(() -> listener.onComplete(this));
    synchronized (this) {
      if (!complete) {
        listeners.add(run);
        return this;
      }
    }
    // This call runs outside the monitor, so an executor that runs inline doesn't hold the task's
    // lock while the listener runs.
    run.run();
    return this;
  }

  public synchronized boolean isComplete() {
    return complete;
  }

  public synchronized Object getResult() {
    return result;
  }

  public synchronized Exception getException() {
    return exception;
  }

  boolean complete(final Object result, final Exception exception) {
    synchronized (this) {
      // A second completion returns false and leaves the first result or exception in place.
      if (complete) {
        return false;
      }
      complete = true;
      this.result = result;
      this.exception = exception;
    }
    // Once complete is true no listener is queued any more, so this loop only sees listeners added
    // before completion.
    for (final var listener : listeners) {
      listener.run();
    }
    listeners.clear();
    return true;
  }
}
