/*
 * Receives playback errors and a general update signal from the player.
 */
package common;

public interface PlayerListener {
  void onError(player.PlaybackError error);

  void onUpdate();
}
