package m6;

public final class j_2 {
  private static final j_2 ROOT = new j_2();

  // Whether calls are timed and their durations sent as telemetry; off until the app sets it.
  public volatile boolean a;

  public static j_2 w() {
    return ROOT;
  }
}
