package telemetry.client;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import l6.j_2;

import m6.g_2;
import m6.m_2;

public final class TelemetryServiceClient extends g_2 {
  public final m_2 options;

  public TelemetryServiceClient(
      Context context,
      Looper looper,
      m6.d_2 clientSettings,
      m_2 options,
      l6.d_2 connectionCallbacks,
      j_2 connectionFailedListener) {
    // 270 is the service id the base client uses to bind this connection.
    super(context, looper, 270, clientSettings, connectionCallbacks, connectionFailedListener);
    this.options = options;
  }

  @Override
  public final int i() {
    // Minimum services version this client requires before connecting.
    return 203400000;
  }

  @Override
  public final j6.c_2[] q() {
    return if_.b_2.l;
  }

  @Override
  public final Bundle r() {
    final var telemetryOptions = this.options;
    telemetryOptions.getClass();
    final var bundle = new Bundle();
    // The api key is written only when set, so a null option yields an empty bundle.
    final var str = telemetryOptions.a;
    if (str != null) {
      bundle.putString("api", str);
    }
    return bundle;
  }

  @Override
  public final String t() {
    return "com.google.android.gms.common.internal.service.IClientTelemetryService";
  }

  @Override
  public final String u() {
    return "com.google.android.gms.common.telemetry.service.START";
  }

  @Override
  public final boolean v() {
    // True here makes the base client connect with these options on every request.
    return true;
  }

  @Override
  public final IInterface p(final IBinder iBinder) {
    TelemetryServiceProxy telemetryServiceProxy;
    // A null binder yields no interface rather than a proxy.
    if (iBinder == null) {
      return null;
    }
    // Reuses the local implementation when the binder lives in this process; otherwise wraps it in
    // a remote proxy.
    final var iInterface =
        iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
    telemetryServiceProxy = iInterface instanceof TelemetryServiceProxy
        ? (TelemetryServiceProxy) iInterface
        : new TelemetryServiceProxy(iBinder);
    return telemetryServiceProxy;
  }
}
