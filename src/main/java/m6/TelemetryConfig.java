package m6;

public final class TelemetryConfig {
  /**
   * One shared config for the process; getInstance always returns it.
   */
  private static final TelemetryConfig ROOT = new TelemetryConfig();

  // Whether calls are timed and their durations sent as telemetry; off until the app sets it.
  public volatile boolean timingEnabled;

  public static TelemetryConfig getInstance() {
    return ROOT;
  }
}
