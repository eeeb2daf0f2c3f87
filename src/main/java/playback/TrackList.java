/*
 * Wraps a list of track entries. EMPTY uses an immutable empty list, so any attempt to add to its
 * groups throws.
 */
package playback;

import java.util.List;

public final class TrackList {
  public static final TrackList EMPTY = new TrackList(List.of());

  public final List<common.TrackEntry> groups;

  public TrackList(final List<common.TrackEntry> groups) {
    this.groups = groups;
  }
}
