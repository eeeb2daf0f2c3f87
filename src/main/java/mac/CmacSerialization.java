package mac;

import proto.PrefixType;

public final class CmacSerialization {
  public static MacVariant toVariant(PrefixType prefixType) {
    return HmacSerialization.toVariant(prefixType);
  }
}
