package daead;

import java.util.Map;
import proto.PrefixType;

public final class SivSerialization {
  // LEGACY keys read as CRUNCHY: both put the same prefix on a ciphertext.
  public static final Map<PrefixType, SivVariant> PREFIX_VARIANTS = Map.of(
      PrefixType.TINK, SivVariant.TINK,
      PrefixType.CRUNCHY, SivVariant.CRUNCHY,
      PrefixType.LEGACY, SivVariant.CRUNCHY,
      PrefixType.RAW, SivVariant.NO_PREFIX);
}
