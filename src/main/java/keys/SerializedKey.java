package keys;

import proto.PrefixType;

// A stored key: the type URL and bytes of its key message, its output prefix and ID.
public final class SerializedKey implements Serialization {
  public final String typeUrl;
  public final byte[] value;
  public final PrefixType prefixType;
  /**
   * Integer, not int, so a key with no ID requirement can hold null.
   */
  public final Integer idRequirement;

  public SerializedKey(String typeUrl, byte[] value, PrefixType prefixType,
      Integer idRequirement) {
    this.typeUrl = typeUrl;
    this.value = value;
    this.prefixType = prefixType;
    this.idRequirement = idRequirement;
  }
}
