/*
 * Checked exception for image decoding failures, carrying a cause with or without its own message.
 */
package decoder;

public final class ImageDecodeException extends Exception {
  public ImageDecodeException(final String message, final Throwable cause) {
    super(message, cause);
  }

  public ImageDecodeException(final Throwable cause) {
    super(cause);
  }
}
