/*
 * A SubtitleParser that only keeps the initialization data list it is given.
 */
package p3;

import java.util.List;

public final class Tx3gParser implements i3.SubtitleParser {
  public final List<byte[]> initializationData;

  public Tx3gParser(final List<byte[]> initializationData) {
    this.initializationData = initializationData;
  }
}
