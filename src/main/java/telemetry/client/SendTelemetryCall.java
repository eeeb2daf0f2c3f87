/*
 * Writes the invocation into a parcel headed by the proxy's interface token and sends it as
 * one-way transaction code 1. It then completes the source with null at once, because a one-way
 * call returns no reply.
 */
package telemetry.client;

import android.os.RemoteException;

import b7.TaskCompletionSource;
import m6.MethodInvocation;
import m6.ServiceClient;

public record SendTelemetryCall(MethodInvocation data) implements l6.RemoteCall {
  @Override
  public void run(final ServiceClient client, final TaskCompletionSource source)
      throws RemoteException {
    final var proxy = (TelemetryServiceProxy) client.service();
    final var parcel = proxy.obtainParcel();
    data.writeTo(parcel);
    proxy.transactOneWay(1, parcel);
    source.setResult(null);
  }
}
