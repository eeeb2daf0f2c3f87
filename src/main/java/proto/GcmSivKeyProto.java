/*
 * Parses bytes as a Tink AesGcmSivKey and keeps its version and key value. parseFrom is the only
 * way to build one, and malformed bytes throw InvalidProtocolBufferException.
 */
package proto;

import com.google.crypto.tink.proto.AesGcmSivKey;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class GcmSivKeyProto extends KeyProto {
  private GcmSivKeyProto(AesGcmSivKey key) {
    super(key.getVersion(), key.getKeyValue());
  }

  public static GcmSivKeyProto parseFrom(byte[] bytes, ExtensionRegistryLite registry)
      throws InvalidProtocolBufferException {
    return new GcmSivKeyProto(AesGcmSivKey.parseFrom(bytes, registry));
  }
}
