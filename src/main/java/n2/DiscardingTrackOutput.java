package n2;

/** A track output that discards what it is given. */
public final class DiscardingTrackOutput implements TrackOutput {
}
