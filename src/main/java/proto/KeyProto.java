/*
 * Subclasses pass in the version and key bytes of the message they parse, and these values never
 * change afterwards.
 */
package proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;

// The fields that every Tink key message has.
public abstract class KeyProto {
  private final int version;
  private final ByteString keyValue;

  /**
   * The constructor is package-private, so only classes in the proto package can extend this
   * class.
   */
  KeyProto(int version, ByteString keyValue) {
    this.version = version;
    this.keyValue = keyValue;
  }

  public int getVersion() {
    return version;
  }

  public ByteString getKeyValue() {
    return keyValue;
  }
}
