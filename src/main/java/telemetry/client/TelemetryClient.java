package telemetry.client;

import android.content.Context;
import android.os.SystemClock;

import b7.TaskCompletionSource;
import b7.Task;

import k6.ApiSettings;
import k6.ApiClient;

import l6.HandlerExecutor;
import l6.TaskApiCall;
import l6.CallTimingListener;
import l6.QueuedCall;
import l6.PendingCall;

import m6.MethodInvocation;

import telemetry.client.SendTelemetryCall;
import telemetry.client.TelemetryClientBuilder;

public final class TelemetryClient extends ApiClient {
  public static final k6.Api API;

  static {
    final var clientSettings = new k6.ApiKey();
    final TelemetryClientBuilder
        clientBuilder = new TelemetryClientBuilder(0);
    API = new k6.Api("ClientTelemetry.API", clientBuilder, clientSettings);
  }

  public TelemetryClient(Context context) {
    super(context, API, ApiSettings.DEFAULT);
  }

  public final Task sendTelemetry(final MethodInvocation telemetryData) {
    final var callBuilder = new TaskApiCall();
    // The call declares the telemetry feature and is not auto-resolvable, so it runs only where
    // that feature is available.
    final j6.Feature[] featureArr = {if_.CheckedValue.CLIENT_TELEMETRY};
    callBuilder.features = featureArr;
    callBuilder.autoResolve = false;
    callBuilder.remoteCall = new SendTelemetryCall(telemetryData);
    final var builder = new TaskApiCall(callBuilder, featureArr, false, callBuilder.methodKey);
    final var definitiveTaskCompletionSource = new TaskCompletionSource();
    final var apiManager = this.manager;
    apiManager.getClass();
    final var methodKey = builder.methodKey;
    final var onFailureListener = failureMapper;
    CallTimingListener telemetryListener = null;
    final var handler = apiManager.handler;
    final Task taskCompletionSource = definitiveTaskCompletionSource.task;
    // A zero method key means no per-call timing listener is attached.
    if (methodKey != 0) {
      if (apiManager.timesCalls()) {
        final var configuration = m6.TelemetryConfig.getInstance();
        configuration.getClass();
        // Wall-clock and elapsed-realtime start times are both captured so the listener can report
        // the call's duration.
        final var n = System.currentTimeMillis();
        final var elapsedRealtime = SystemClock.elapsedRealtime();
        telemetryListener = new CallTimingListener(
            apiManager,
            methodKey,
            apiKey,
            n,
            elapsedRealtime
        );
      }
      if (telemetryListener != null) {
        handler.getClass();
        // The listener runs on the manager's handler once the returned task completes.
        taskCompletionSource.addOnCompleteListener(new HandlerExecutor(handler), telemetryListener);
      }
    }
    final var call = new PendingCall(builder, definitiveTaskCompletionSource, onFailureListener);
    // Message code 4 queues the call on the handler thread, tagged with the current sign-in
    // generation.
    handler.sendMessage(
        handler.obtainMessage(4, new QueuedCall(call, apiManager.signInGeneration.get(), this))
    );
    // The returned task completes only after the handler-side call finishes.
    return taskCompletionSource;
  }
}
