/*
 * Service client that binds to a remote client-telemetry service and exposes it through
 * TelemetryServiceProxy. The overrides supply what the base class needs to connect: minimum
 * services version, features, bind extras, service descriptor and start action, and it always
 * connects with options.
 */
package telemetry.client;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import l6.ConnectionFailedListener;

import m6.ServiceClient;
import m6.TelemetryOptions;

public final class TelemetryServiceClient extends ServiceClient {
  public final TelemetryOptions options;

  public TelemetryServiceClient(
      Context context,
      Looper looper,
      m6.ClientSettings clientSettings,
      TelemetryOptions options,
      l6.ConnectionCallbacks connectionCallbacks,
      ConnectionFailedListener connectionFailedListener) {
    super(context, looper, 270, clientSettings, connectionCallbacks, connectionFailedListener);
    this.options = options;
  }

  @Override
  public final int getMinServicesVersion() {
    return 203400000;
  }

  @Override
  public final j6.Feature[] getFeatures() {
    return if_.CheckedValue.CLIENT_TELEMETRY_FEATURES;
  }

  @Override
  public final Bundle getBindExtras() {
    final var bundle = new Bundle();
    final var apiKey = options.apiKey;
    // The "api" extra is added only when an API key is set, so without one the bundle is empty.
    if (apiKey != null) {
      bundle.putString("api", apiKey);
    }
    return bundle;
  }

  @Override
  public final String getServiceDescriptor() {
    return "com.google.android.gms.common.internal.service.IClientTelemetryService";
  }

  @Override
  public final String getStartServiceAction() {
    return "com.google.android.gms.common.telemetry.service.START";
  }

  @Override
  public final boolean alwaysConnectsWithOptions() {
    return true;
  }

  @Override
  public final IInterface createServiceInterface(final IBinder iBinder) {
    // A null binder yields null. A local interface of the proxy type is reused; anything else,
    // including none, is wrapped in a new proxy for the binder.
    if (iBinder == null) {
      return null;
    }
    final var iInterface =
        iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
    return iInterface instanceof TelemetryServiceProxy
        ? iInterface
        : new TelemetryServiceProxy(iBinder);
  }
}
