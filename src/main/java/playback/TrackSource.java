/*
 * Returns a TrackList from its single method, getTracks.
 */
package playback;

public interface TrackSource {
  TrackList getTracks();
}
