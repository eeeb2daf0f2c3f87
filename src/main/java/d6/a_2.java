package d6;

/** The event store's settings. */
public final class a_2 {
  public static final a_2 f = new a_2(10L * 1024 * 1024, 7L * 24 * 60 * 60 * 1000);

  public final long maxSizeBytes;
  public final long maxAgeMillis;

  private a_2(final long maxSizeBytes, final long maxAgeMillis) {
    this.maxSizeBytes = maxSizeBytes;
    this.maxAgeMillis = maxAgeMillis;
  }
}
