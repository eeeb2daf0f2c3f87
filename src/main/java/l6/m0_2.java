package l6;

import android.os.SystemClock;

public record m0_2(k6.ApiManager manager, int methodKey, k6.c_2 apiKey, long wallStart,
    long elapsedStart) implements b7.CompletionListener {
  @Override
  public void onComplete(final b7.Task task) {
    manager.b(new m6.l_2(methodKey, wallStart, SystemClock.elapsedRealtime() - elapsedStart));
  }
}
