/*
 * Hands tasks to a wrapped executor. With kind 1, each task runs inside a catch that logs any
 * Exception rather than letting it escape.
 */
package j5;

import android.util.Log;
import java.util.concurrent.Executor;

public final class LoggingExecutor implements Executor {
  public final int kind;
  public final Executor executor;

  public LoggingExecutor(final int kind, final Executor executor) {
    this.kind = kind;
    this.executor = executor;
  }

  @Override
  public void execute(final Runnable task) {
    // Any kind other than 1 fails only when execute is called, not when the executor is built.
    switch (kind) {
      case 1:
        executor.execute(() -> {
          try {
            task.run();
          } catch (Exception e) {
            Log.e("Executor", "Background execution failure.", e);
          }
        });
        break;
      default:
        throw new IllegalStateException("kind " + kind);
    }
  }
}
