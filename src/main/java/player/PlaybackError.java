/*
 * A checked exception that wraps a cause together with an int type and an int error code.
 */
package player;

public final class PlaybackError extends Exception {
  public final int type;
  public final int errorCode;

  public PlaybackError(final int type, final Throwable cause, final int errorCode) {
    super(cause);
    this.type = type;
    this.errorCode = errorCode;
  }
}
