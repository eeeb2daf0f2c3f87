/*
 * Holds a reference to a list of entries, stored exactly as passed.
 */
package tracks;

import java.util.List;

public final class TrackFormat {
  public final List<Object> entries;

  public TrackFormat(final List<Object> entries) {
    this.entries = entries;
  }
}
