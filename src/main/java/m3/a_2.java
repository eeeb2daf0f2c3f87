package m3;

import java.util.List;

public final class a_2 implements i3.l_2 {
  public final List<byte[]> initializationData;

  public a_2(final List<byte[]> initializationData) {
    this.initializationData = initializationData;
  }
}
