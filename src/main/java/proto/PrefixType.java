package proto;

// Tink's output prefix types, in the order of their numbers.
public enum PrefixType {
  /**
   * Order matters: getNumber is the ordinal, so reordering changes every number.
   */
  UNKNOWN_PREFIX, TINK, LEGACY, RAW, CRUNCHY;

  public int getNumber() {
    return ordinal();
  }
}
