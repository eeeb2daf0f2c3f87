/*
 * Runs queued API calls on the main thread and keeps one Connection per ApiKey, which binds its
 * ServiceClient the first time it is used. A message whose what is 4 carries a QueuedCall;
 * handleMessage finds or creates the key's Connection and runs the call at once if the service is
 * bound. Otherwise it queues the call and starts a single connect. onConnected drains the queue;
 * onConnectionFailed drops the Connection and fails every queued call. Timing is separate: when
 * TelemetryConfig enables it, durations go out through sendTiming.
 */
package k6;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import l6.QueuedCall;
import l6.PendingCall;

import l6.ConnectionCallbacks;
import l6.ConnectionFailedListener;
import m6.MethodInvocation;
import m6.ServiceClient;
import telemetry.client.TelemetryClient;

public final class ApiManager implements Handler.Callback {
  private static ApiManager instance;

  public final Handler handler = new Handler(Looper.getMainLooper(), this);
  public final AtomicInteger signInGeneration = new AtomicInteger();
  private final Context context;
  private final Map<ApiKey, Connection> connections = new HashMap<>();

  private ApiManager(final Context context) {
    this.context = context;
  }

  // One per application, thus one per process; each Robolectric test has a new application.
  static synchronized ApiManager get(final Context context) {
    final var app = context.getApplicationContext();
    // The contexts are compared by reference, so a different application object replaces the
    // manager and with it all existing connections.
    if (instance == null || instance.context != app) {
      instance = new ApiManager(app);
    }
    return instance;
  }

  public boolean timesCalls() {
    return m6.TelemetryConfig.getInstance().timingEnabled;
  }

  // A timed call's durations go out as client telemetry.
  public void sendTiming(final MethodInvocation timing) {
    new TelemetryClient(context).sendTelemetry(timing);
  }

  @Override
  public boolean handleMessage(final Message message) {
    // Returning false leaves every other message code to the Handler's own handling.
    if (message.what != 4) {
      return false;
    }
    final var queued = (QueuedCall) message.obj;
    // Clients that share a key share one Connection, and its ServiceClient is built from the first
    // Api seen for that key.
    connections
        .computeIfAbsent(queued.client().apiKey, key -> new Connection(key, queued.client().api))
        .run(queued.call());
    return true;
  }

  private final class Connection implements ConnectionCallbacks, ConnectionFailedListener {
    private final ApiKey key;
    private final ServiceClient client;
    private final List<PendingCall> waiting = new ArrayList<>();

    Connection(final ApiKey key, final Api api) {
      this.key = key;
      client = api.builder.build(context, handler.getLooper(), this, this);
    }

    void run(final PendingCall call) {
      // A null service means the client has not connected yet or has disconnected since, so the
      // call has to wait.
      if (client.service() != null) {
        call.run(client);
        return;
      }
      waiting.add(call);
      // The first waiting call connects; the others wait for that connection.
      if (waiting.size() == 1) {
        client.connect();
      }
    }

    @Override
    public void onConnected() {
      // PendingCall.run catches its own exceptions, so one failing call does not stop the calls
      // after it.
      for (final var call : waiting) {
        call.run(client);
      }
      waiting.clear();
    }

    @Override
    public void onConnectionFailed(final Exception failure) {
      // The Connection is removed first, so the key's next call builds a new Connection and
      // ServiceClient instead of reusing the failed one.
      connections.remove(key);
      for (final var call : waiting) {
        call.fail(failure);
      }
      waiting.clear();
    }
  }
}
