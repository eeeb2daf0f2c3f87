/*
 * On completion, reports one MethodInvocation with the recorded wall-clock start and a duration of
 * elapsedRealtime minus elapsedStart. For example, a start of 1000 and a finish at 1250 give 250
 * ms.
 */
package l6;

import android.os.SystemClock;
import k6.ApiKey;
import k6.ApiManager;
import m6.MethodInvocation;

public record CallTimingListener(ApiManager manager, int methodKey, ApiKey apiKey, long wallStart,
    long elapsedStart) implements b7.CompletionListener {
  @Override
  public void onComplete(final b7.Task task) {
    manager.sendTiming(
        new MethodInvocation(methodKey, wallStart, SystemClock.elapsedRealtime() - elapsedStart));
  }
}
