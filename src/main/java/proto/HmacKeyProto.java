/*
 * Parses bytes as a Tink HmacKey and keeps its version, key value and params message. The private
 * constructor makes parseFrom the only way to build one, and malformed bytes throw
 * InvalidProtocolBufferException.
 */
package proto;

import com.google.crypto.tink.proto.HmacKey;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class HmacKeyProto extends KeyProto {
  private final com.google.crypto.tink.proto.HmacParams params;

  private HmacKeyProto(HmacKey key) {
    super(key.getVersion(), key.getKeyValue());
    params = key.getParams();
  }

  public static HmacKeyProto parseFrom(byte[] bytes, ExtensionRegistryLite registry)
      throws InvalidProtocolBufferException {
    return new HmacKeyProto(HmacKey.parseFrom(bytes, registry));
  }

  public com.google.crypto.tink.proto.HmacParams getParams() {
    return params;
  }
}
