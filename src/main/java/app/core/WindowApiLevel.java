/*
 * Reads the window extensions vendor API level, giving 0 when the extensions class is missing or
 * the call is unsupported.
 */
package app.core;

import androidx.window.extensions.WindowExtensionsProvider;

import kotlin.jvm.internal.Reflection;

public abstract class WindowApiLevel {
  static {
    Reflection.getOrCreateKotlinClass(WindowApiLevel.class).getSimpleName();
  }

  /**
   * Queries the vendor API level, returning 0 on an error.
   */
  public static int queryVendorApiLevel() {
    // Any other exception or error still propagates to the caller.
    int level = 0;
    try {
      final var extensions = WindowExtensionsProvider.getWindowExtensions();
      level = extensions.getVendorApiLevel();
    } catch (NoClassDefFoundError | UnsupportedOperationException e) {
      // Ignore
    }
    return level;
  }

}
