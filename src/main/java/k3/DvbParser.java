/*
 * A SubtitleParser that only keeps the initialization data list it is given.
 */
package k3;

import java.util.List;

public final class DvbParser implements i3.SubtitleParser {
  public final List<byte[]> initializationData;

  public DvbParser(final List<byte[]> initializationData) {
    this.initializationData = initializationData;
  }
}
