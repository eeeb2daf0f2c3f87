package common;

/** A track of a player's tracks, in its group. */
public final class TrackEntry {
  public final Object group;

  public TrackEntry(final Object group) {
    // The group is kept as a plain Object.
    this.group = group;
  }
}
