package k3;

import java.util.List;

public final class h_2 implements i3.l_2 {
  public final List<byte[]> initializationData;

  public h_2(final List<byte[]> initializationData) {
    this.initializationData = initializationData;
  }
}
