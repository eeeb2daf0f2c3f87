/*
 * Runs each command by posting it to the handler, so commands run on that handler's looper thread
 * in the order they were posted.
 */
package l6;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
  private final Handler handler;

  public HandlerExecutor(final Handler handler) {
    this.handler = handler;
  }

  @Override
  public void execute(final Runnable command) {
    handler.post(command);
  }
}
