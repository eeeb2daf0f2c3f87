/*
 * Reads the device SDK level from Build.VERSION.SDK_INT once, at class load.
 */
package util;

import android.os.Build;

public final class Platform {
  public static final int SDK_LEVEL = Build.VERSION.SDK_INT;
}
