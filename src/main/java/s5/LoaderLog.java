/*
 * Formats a message and logs it at debug level under the LibraryLoader tag.
 */
package s5;

import android.util.Log;
import java.util.Locale;

/** The library loader's logger. */
public final class LoaderLog {
  public static void debug(final String format, final Object... args) {
    // Locale.US keeps number formatting the same whatever the device's locale is.
    Log.d("LibraryLoader", String.format(Locale.US, format, args));
  }
}
