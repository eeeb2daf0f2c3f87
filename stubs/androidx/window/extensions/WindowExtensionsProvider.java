// Stand-in for the device's window extensions library, which the device, not the app, provides.
package androidx.window.extensions;

public final class WindowExtensionsProvider {
  private WindowExtensionsProvider() {}

  public static WindowExtensions getWindowExtensions() {
    return new WindowExtensions();
  }
}
