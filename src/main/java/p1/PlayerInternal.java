/*
 * Holds a HandlerWrapper and a mutable boolean flag that starts out false.
 */
package p1;

public final class PlayerInternal {
  public final HandlerWrapper handler;
  public boolean flag;

  public PlayerInternal(final HandlerWrapper handler) {
    this.handler = handler;
  }
}
