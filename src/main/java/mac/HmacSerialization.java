/*
 * Maps Tink proto enums onto this package's HashType and MacVariant.
 */
package mac;

import app.media.MediaDispatcher;
import keys.ParserHandle;
import proto.PrefixType;

public final class HmacSerialization {
  public static final ParserHandle PARSER = new ParserHandle(new MediaDispatcher(22));

  // valueOf throws IllegalArgumentException for UNKNOWN_HASH and UNRECOGNIZED.
  public static HashType toHashType(com.google.crypto.tink.proto.HashType hash) {
    // Matching is by constant name, so the proto's SHA256 maps to SHA256 here, with an outputSize
    // of 32.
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
        // The proto's RAW type is named NO_PREFIX here.
        return MacVariant.NO_PREFIX;
      // UNKNOWN_PREFIX ends up here, so the message shows the number 0.
      default:
        throw new IllegalArgumentException(
            "Unable to parse OutputPrefixType: " + prefixType.getNumber());
    }
  }
}
