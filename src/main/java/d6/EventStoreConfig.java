/*
 * A single fixed configuration, built through a private constructor and exposed as DEFAULT.
 */
package d6;

/** The event store's settings. */
public final class EventStoreConfig {
  /**
   * 10 * 1024 * 1024 gives 10,485,760 bytes, and 7 * 24 * 60 * 60 * 1000 gives 604,800,000 ms; the
   * L suffix keeps the arithmetic in long.
   */
  public static final EventStoreConfig DEFAULT =
      new EventStoreConfig(10L * 1024 * 1024, 7L * 24 * 60 * 60 * 1000);

  public final long maxSizeBytes;
  public final long maxAgeMillis;

  private EventStoreConfig(final long maxSizeBytes, final long maxAgeMillis) {
    this.maxSizeBytes = maxSizeBytes;
    this.maxAgeMillis = maxAgeMillis;
  }
}
