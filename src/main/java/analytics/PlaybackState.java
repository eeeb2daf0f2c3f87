/*
 * Holds the time source given at construction in a public final field.
 */
package analytics;

public final class PlaybackState {
  public final util.TimeSource clock;

  public PlaybackState(final util.TimeSource clock) {
    this.clock = clock;
  }
}
