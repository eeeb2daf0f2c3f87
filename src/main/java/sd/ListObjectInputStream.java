/*
 * An ObjectInputStream that adds nothing. Its constructor reads the stream header, so a bad header
 * throws IOException.
 */
package sd;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

public final class ListObjectInputStream extends ObjectInputStream {
  public ListObjectInputStream(final InputStream in) throws IOException {
    super(in);
  }
}
