package telemetry.client;

import android.content.Context;
import android.os.Looper;

public final class c_2 implements k6.ClientBuilder {
  public final int kind;

  public c_2(final int kind) {
    this.kind = kind;
  }

  @Override
  public m6.g_2 build(final Context context, final Looper looper, final l6.d_2 callbacks,
      final l6.j_2 failed) {
    return switch (kind) {
      // This API takes no api key.
      case 0 -> new TelemetryServiceClient(context, looper, new m6.d_2(), new m6.m_2(null),
          callbacks, failed);
      default -> throw new IllegalArgumentException("kind " + kind);
    };
  }
}
