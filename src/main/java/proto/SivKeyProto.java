/*
 * Parses bytes as a Tink AesSivKey and keeps its version and key value. parseFrom is the only way
 * to build one, and malformed bytes throw InvalidProtocolBufferException.
 */
package proto;

import com.google.crypto.tink.proto.AesSivKey;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class SivKeyProto extends KeyProto {
  private SivKeyProto(AesSivKey key) {
    super(key.getVersion(), key.getKeyValue());
  }

  public static SivKeyProto parseFrom(byte[] bytes, ExtensionRegistryLite registry)
      throws InvalidProtocolBufferException {
    return new SivKeyProto(AesSivKey.parseFrom(bytes, registry));
  }
}
