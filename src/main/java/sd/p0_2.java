package sd;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

public final class p0_2 extends ObjectInputStream {
  public p0_2(final InputStream in) throws IOException {
    super(in);
  }
}
