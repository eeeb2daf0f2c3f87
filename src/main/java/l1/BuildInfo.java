/*
 * Reads the device's SDK_INT once, when the class is first initialized.
 */
package l1;

import android.os.Build;

public final class BuildInfo {
  public static final int SDK_INT = Build.VERSION.SDK_INT;
}
