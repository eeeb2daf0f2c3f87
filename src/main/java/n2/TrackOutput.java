package n2;

/** A track output. */
public interface TrackOutput {
}
