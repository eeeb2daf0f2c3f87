/*
 * Decodes an image from the first length bytes of an array, turning a failed decode into
 * ParseFailure. It also checks a boolean state.
 */
package shared;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import common.ParseFailure;

public final class Utilities {
  /** Decodes the first {@code length} bytes of {@code data}. */
  public static Bitmap decodeImage(final byte[] data, final int length)
      throws ParseFailure {
    final var bitmap = BitmapFactory.decodeByteArray(data, 0, length);
    // decodeByteArray reports undecodable data by returning null rather than by throwing.
    if (bitmap == null) {
      throw new ParseFailure("Not an image");
    }
    return bitmap;
  }

  public static void checkState(final boolean state) {
    if (!state) {
      throw new IllegalStateException();
    }
  }
}
