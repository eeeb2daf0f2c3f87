/*
 * Binder proxy bound to the client-telemetry service descriptor, used by TelemetryServiceClient.
 */
package telemetry.client;

import android.os.IBinder;

public final class TelemetryServiceProxy extends u6.BaseProxy {
  public TelemetryServiceProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
  }
}
