/*
 * A SubtitleParser that only keeps the initialization data list it is given.
 */
package m3;

import java.util.List;

public final class SsaParser implements i3.SubtitleParser {
  public final List<byte[]> initializationData;

  public SsaParser(final List<byte[]> initializationData) {
    this.initializationData = initializationData;
  }
}
