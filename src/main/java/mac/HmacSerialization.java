package mac;

import proto.PrefixType;

public final class HmacSerialization {
  // valueOf throws IllegalArgumentException for UNKNOWN_HASH and UNRECOGNIZED.
  public static HashType toHashType(com.google.crypto.tink.proto.HashType hash) {
    return HashType.valueOf(hash.name());
  }

  public static MacVariant toVariant(PrefixType prefixType) {
    switch (prefixType) {
      case TINK:
        return MacVariant.TINK;
      case CRUNCHY:
        return MacVariant.CRUNCHY;
      case LEGACY:
        return MacVariant.LEGACY;
      case RAW:
        return MacVariant.NO_PREFIX;
      default:
        throw new IllegalArgumentException(
            "Unable to parse OutputPrefixType: " + prefixType.getNumber());
    }
  }
}
