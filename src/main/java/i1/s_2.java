package i1;

import java.util.List;

/** A media format. */
public final class s_2 {
  public final String n;
  public final List<byte[]> q;

  public s_2(final String sampleMimeType, final List<byte[]> initializationData) {
    this.n = sampleMimeType;
    this.q = initializationData;
  }
}
