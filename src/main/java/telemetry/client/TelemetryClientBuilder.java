/*
 * For kind 0, builds a TelemetryServiceClient with default ClientSettings and TelemetryOptions
 * holding null, wired to the given connection callbacks and failure listener. Every other kind
 * throws IllegalArgumentException naming the kind.
 */
package telemetry.client;

import android.content.Context;
import android.os.Looper;
import l6.ConnectionCallbacks;
import l6.ConnectionFailedListener;
import m6.ClientSettings;
import m6.ServiceClient;
import m6.TelemetryOptions;

public final class TelemetryClientBuilder implements k6.ClientBuilder {
  public final int kind;

  public TelemetryClientBuilder(final int kind) {
    this.kind = kind;
  }

  @Override
  public ServiceClient build(final Context context, final Looper looper,
      final ConnectionCallbacks callbacks, final ConnectionFailedListener failed) {
    return switch (kind) {
      // This API takes no api key.
      case 0 -> new TelemetryServiceClient(context, looper, new ClientSettings(),
          new TelemetryOptions(null),
          callbacks, failed);
      default -> throw new IllegalArgumentException("kind " + kind);
    };
  }
}
