/*
 * Called by ServiceClient once a bound service yields a usable interface.
 */
package l6;

public interface ConnectionCallbacks {
  void onConnected();
}
