package f6;

import android.os.SystemClock;

/** A clock: kind 0 reads wall time, kind 1 the time since boot, both in ms. */
public final class Clock {
  public final int kind;

  public Clock(final int kind) {
    this.kind = kind;
  }

  public long getTime() {
    // Any kind but 0 reads elapsed realtime, which wall-clock changes never shift.
    return kind == 0 ? System.currentTimeMillis() : SystemClock.elapsedRealtime();
  }
}
