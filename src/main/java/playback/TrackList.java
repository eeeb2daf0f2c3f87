package playback;

import java.util.List;

public final class TrackList {
  public final List<common.TrackEntry> groups;

  public TrackList(final List<common.TrackEntry> groups) {
    this.groups = groups;
  }
}
