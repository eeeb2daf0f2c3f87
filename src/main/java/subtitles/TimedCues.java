/*
 * Holds a start time and a duration as two final long values.
 */
package subtitles;

public final class TimedCues {
  public final long startTimeUs;
  public final long durationUs;

  public TimedCues(final long startTimeUs, final long durationUs) {
    this.startTimeUs = startTimeUs;
    this.durationUs = durationUs;
  }
}
