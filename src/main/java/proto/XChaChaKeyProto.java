/*
 * Parses bytes as a Tink XChaCha20Poly1305Key and keeps its version and key value. parseFrom is
 * the only way to build one, and malformed bytes throw InvalidProtocolBufferException.
 */
package proto;

import com.google.crypto.tink.proto.XChaCha20Poly1305Key;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class XChaChaKeyProto extends KeyProto {
  private XChaChaKeyProto(XChaCha20Poly1305Key key) {
    super(key.getVersion(), key.getKeyValue());
  }

  public static XChaChaKeyProto parseFrom(byte[] bytes, ExtensionRegistryLite registry)
      throws InvalidProtocolBufferException {
    return new XChaChaKeyProto(XChaCha20Poly1305Key.parseFrom(bytes, registry));
  }
}
