/*
 * Told the reason a connection failed, whether binding failed or no interface resulted.
 */
package l6;

public interface ConnectionFailedListener {
  void onConnectionFailed(Exception failure);
}
