// Stand-in for the device's window extensions: the vendor API level comes from the system
// property window.extensions.vendorApiLevel; without it the device has no extensions.
package androidx.window.extensions;

public final class WindowExtensions {
  public int getVendorApiLevel() {
    final var level = System.getProperty("window.extensions.vendorApiLevel");
    if (level == null) {
      throw new UnsupportedOperationException("No window extensions on this device");
    }
    return Integer.parseInt(level);
  }
}
