package l6;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class c0_2 implements Executor {
  private final Handler handler;

  public c0_2(final Handler handler) {
    this.handler = handler;
  }

  @Override
  public void execute(final Runnable command) {
    handler.post(command);
  }
}
