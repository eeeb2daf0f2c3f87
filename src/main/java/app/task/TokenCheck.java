package app.task;

public final class TokenCheck {
  private static final long HOUR_MS = 3_600_000;

  public boolean b(final p8.a_2 entry) {
    return entry.d == null || entry.e < System.currentTimeMillis() + HOUR_MS;
  }
}
