/*
 * Sends an int code and an object to the wrapped handler, taking the Message from the system's
 * message pool.
 */
package p1;

import android.os.Handler;

public final class HandlerWrapper {
  private final Handler handler;

  public HandlerWrapper(final Handler handler) {
    this.handler = handler;
  }

  public void sendMessage(final int what, final Object obj) {
    handler.obtainMessage(what, obj).sendToTarget();
  }
}
