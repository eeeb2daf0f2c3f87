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

import l6.o0_2;
import l6.s0_2;

import telemetry.client.TelemetryClient;

public final class ApiManager implements Handler.Callback {
  private static ApiManager instance;

  public final Handler C = new Handler(Looper.getMainLooper(), this);
  public final AtomicInteger y = new AtomicInteger();
  private final Context context;
  private final Map<c_2, Connection> connections = new HashMap<>();

  private ApiManager(final Context context) {
    this.context = context;
  }

  // One per application, thus one per process; each Robolectric test has a new application.
  static synchronized ApiManager get(final Context context) {
    final var app = context.getApplicationContext();
    if (instance == null || instance.context != app) {
      instance = new ApiManager(app);
    }
    return instance;
  }

  public boolean a() {
    return m6.j_2.w().a;
  }

  // A timed call's durations go out as client telemetry.
  public void b(final m6.l_2 timing) {
    new TelemetryClient(context).sendTelemetry(timing);
  }

  @Override
  public boolean handleMessage(final Message message) {
    if (message.what != 4) {
      return false;
    }
    final var queued = (o0_2) message.obj;
    connections
        .computeIfAbsent(queued.client().e, key -> new Connection(key, queued.client().api))
        .run(queued.call());
    return true;
  }

  private final class Connection implements l6.d_2, l6.j_2 {
    private final c_2 key;
    private final m6.g_2 client;
    private final List<s0_2> waiting = new ArrayList<>();

    Connection(final c_2 key, final d_2 api) {
      this.key = key;
      client = api.builder.build(context, C.getLooper(), this, this);
    }

    void run(final s0_2 call) {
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
      for (final var call : waiting) {
        call.run(client);
      }
      waiting.clear();
    }

    @Override
    public void onConnectionFailed(final Exception failure) {
      connections.remove(key);
      for (final var call : waiting) {
        call.fail(failure);
      }
      waiting.clear();
    }
  }
}
