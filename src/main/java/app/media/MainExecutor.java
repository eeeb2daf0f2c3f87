/*
 * One shared instance posts every task through a single Handler on the main looper; execute
 * returns at once and tasks later run on the main thread in the order they were posted.
 */
package app.media;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Runs each task on the main looper. */
public final class MainExecutor implements Executor {
  public static final MainExecutor INSTANCE = new MainExecutor();

  private final Handler handler = new Handler(Looper.getMainLooper());

  private MainExecutor() {}

  @Override
  public void execute(final Runnable task) {
    handler.post(task);
  }
}
