package telemetry.client;

import android.content.Context;
import android.os.SystemClock;

import b7.TaskCompletionSource;
import b7.Task;

import k6.f_2;
import k6.g_2;

import l6.c0_2;
import l6.k_2;
import l6.m0_2;
import l6.o0_2;
import l6.s0_2;

import m6.l_2;

import telemetry.client.b_2;
import telemetry.client.c_2;

public final class TelemetryClient extends g_2 {
  public static final k6.d_2 API;

  static {
    final var clientSettings = new k6.c_2();
    final c_2
        clientBuilder = new c_2(0);
    API = new k6.d_2("ClientTelemetry.API", clientBuilder, clientSettings);
  }

  public TelemetryClient(Context context) {
    super(context, API, f_2.b);
  }

  public final Task sendTelemetry(final l_2 telemetryData) {
    final var callBuilder = new k_2();
    // The call declares the telemetry feature and is not auto-resolvable, so it runs only where
    // that feature is available.
    final j6.c_2[] featureArr = {if_.b_2.k};
    callBuilder.a = featureArr;
    callBuilder.b = false;
    callBuilder.d = new b_2(telemetryData);
    final var builder = new k_2(callBuilder, featureArr, false, callBuilder.c);
    final var definitiveTaskCompletionSource = new TaskCompletionSource();
    final var apiManager = this.h;
    apiManager.getClass();
    final var methodKey = builder.c;
    final var onFailureListener = g;
    m0_2 telemetryListener = null;
    final var handler = apiManager.C;
    final Task taskCompletionSource = definitiveTaskCompletionSource.task;
    // A zero method key means no per-call timing listener is attached.
    if (methodKey != 0) {
      final var apiKey = e;
      if (apiManager.a()) {
        final var configuration = m6.j_2.w();
        configuration.getClass();
        // Wall-clock and elapsed-realtime start times are both captured so the listener can report
        // the call's duration.
        final var n = System.currentTimeMillis();
        final var elapsedRealtime = SystemClock.elapsedRealtime();
        telemetryListener = new m0_2(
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
        taskCompletionSource.addOnCompleteListener(new c0_2(handler), telemetryListener);
      }
    }
    final var call = new s0_2(builder, definitiveTaskCompletionSource, onFailureListener);
    // Message code 4 queues the call on the handler thread, tagged with the current sign-in
    // generation from y.
    handler.sendMessage(
        handler.obtainMessage(4, new o0_2(call, apiManager.y.get(), this))
    );
    // The returned task completes only after the handler-side call finishes.
    return taskCompletionSource;
  }
}
