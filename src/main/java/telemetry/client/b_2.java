package telemetry.client;

import android.os.RemoteException;

import m6.l_2;

public record b_2(l_2 data) implements l6.RemoteCall {
  @Override
  public void run(final m6.g_2 client, final b7.TaskCompletionSource source) throws RemoteException {
    final var proxy = (TelemetryServiceProxy) client.service();
    final var parcel = proxy.a();
    data.writeTo(parcel);
    proxy.b(1, parcel);
    source.setResult(null);
  }
}
