/*
 * Holds a sample MIME type and a list of initialization data byte arrays, both kept exactly as
 * passed in.
 */
package i1;

import java.util.List;

/** A media format. */
public final class Format {
  public final String sampleMimeType;
  public final List<byte[]> initializationData;

  public Format(final String sampleMimeType, final List<byte[]> initializationData) {
    this.sampleMimeType = sampleMimeType;
    this.initializationData = initializationData;
  }
}
