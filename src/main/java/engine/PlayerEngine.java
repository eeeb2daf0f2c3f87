/*
 * Holds the current track list and the looper the player is bound to; verifyThread throws
 * IllegalStateException when called from any thread but that looper's.
 */
package engine;

import android.os.Looper;

import playback.TrackList;

public final class PlayerEngine {
  public final TrackList currentTracks;
  private final Looper looper;

  public PlayerEngine(final Looper looper, final TrackList currentTracks) {
    this.looper = looper;
    this.currentTracks = currentTracks;
  }

  public void verifyThread() {
    if (Thread.currentThread() != looper.getThread()) {
      throw new IllegalStateException("Player accessed on the wrong thread");
    }
  }
}
