/*
 * Client for a telemetry API that turns a MethodInvocation into a remote call and returns a Task
 * for its outcome. sendTelemetry builds the call with the client-telemetry feature, optionally
 * attaches a timing listener, and posts the pending call to the manager's handler, which completes
 * the task later.
 */
package telemetry.client;

import android.content.Context;
import android.os.SystemClock;

import b7.Task;
import b7.TaskCompletionSource;

import k6.ApiClient;
import k6.ApiSettings;

import l6.CallTimingListener;
import l6.HandlerExecutor;
import l6.PendingCall;
import l6.QueuedCall;
import l6.TaskApiCall;

import m6.MethodInvocation;

public final class TelemetryClient extends ApiClient {
  public static final k6.Api API;

  static {
    final var apiKey = new k6.ApiKey();
    final var clientBuilder = new TelemetryClientBuilder(0);
    API = new k6.Api("ClientTelemetry.API", clientBuilder, apiKey);
  }

  public TelemetryClient(Context context) {
    super(context, API, ApiSettings.DEFAULT);
  }

  public final Task sendTelemetry(final MethodInvocation telemetryData) {
    final var callBuilder = new TaskApiCall();
    final j6.Feature[] features = {if_.CheckedValue.CLIENT_TELEMETRY};
    callBuilder.features = features;
    callBuilder.autoResolve = false;
    callBuilder.remoteCall = new SendTelemetryCall(telemetryData);
    // The second TaskApiCall copies the builder's features and method key with auto-resolve off;
    // only it is used afterward.
    final var builder = new TaskApiCall(callBuilder, features, false, callBuilder.methodKey);
    final var completionSource = new TaskCompletionSource();
    final var methodKey = builder.methodKey;
    CallTimingListener telemetryListener = null;
    final var handler = manager.handler;
    final var task = completionSource.task;
    // A method key of 0 skips timing; otherwise a listener records wall-clock and elapsed-realtime
    // starts, but only when the manager times calls.
    if (methodKey != 0) {
      if (manager.timesCalls()) {
        final var wallStart = System.currentTimeMillis();
        final var elapsedRealtime = SystemClock.elapsedRealtime();
        telemetryListener = new CallTimingListener(
            manager,
            methodKey,
            apiKey,
            wallStart,
            elapsedRealtime
        );
      }
      if (telemetryListener != null) {
        // The listener runs on the handler's thread through HandlerExecutor once the task
        // completes.
        task.addOnCompleteListener(new HandlerExecutor(handler), telemetryListener);
      }
    }
    final var call = new PendingCall(builder, completionSource, failureMapper);
    // Message code 4 queues the call on the handler thread, tagged with the current sign-in
    // generation.
    handler.sendMessage(
        handler.obtainMessage(4, new QueuedCall(call, manager.signInGeneration.get(), this))
    );
    return task;
  }
}
