/*
 * Parses bytes as a Tink AesCmacKey and keeps its version, key value and params message. The
 * private constructor makes parseFrom the only way to build one, and malformed bytes throw
 * InvalidProtocolBufferException.
 */
package proto;

import com.google.crypto.tink.proto.AesCmacKey;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class CmacKeyProto extends KeyProto {
  private final com.google.crypto.tink.proto.AesCmacParams params;

  private CmacKeyProto(AesCmacKey key) {
    super(key.getVersion(), key.getKeyValue());
    params = key.getParams();
  }

  public static CmacKeyProto parseFrom(byte[] bytes, ExtensionRegistryLite registry)
      throws InvalidProtocolBufferException {
    return new CmacKeyProto(AesCmacKey.parseFrom(bytes, registry));
  }

  public com.google.crypto.tink.proto.AesCmacParams getParams() {
    return params;
  }
}
