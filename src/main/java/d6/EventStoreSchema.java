package d6;

/** The event store's schema. */
public final class EventStoreSchema {
  /**
   * A compile-time constant, so code that uses it inlines the value and must be recompiled after a
   * change.
   */
  public static final int VERSION = 1;
}
