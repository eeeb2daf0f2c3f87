/*
 * An unchecked exception that puts the given int into both its message and the public timeout
 * field.
 */
package functions;

/** A timed-out player operation. */
public final class ErrorCause extends RuntimeException {
  public final int timeout;

  public ErrorCause(final int timeout) {
    super("Player operation " + timeout + " timed out");
    this.timeout = timeout;
  }
}
