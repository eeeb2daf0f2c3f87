// Stand-in for the Play services app's client telemetry service (IClientTelemetryService), which
// that app hosts: it takes transaction 1, reads the telemetry data back and keeps it.
package com.google.android.gms.common.internal.service;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import m6.MethodInvocation;

public final class ClientTelemetryService extends Binder {
  public final List<MethodInvocation> received = new CopyOnWriteArrayList<>();

  @Override
  protected boolean onTransact(final int code, final Parcel data, final Parcel reply,
      final int flags) throws RemoteException {
    if (code != 1) {
      return super.onTransact(code, data, reply, flags);
    }
    data.enforceInterface(
        "com.google.android.gms.common.internal.service.IClientTelemetryService");
    received.add(MethodInvocation.readFrom(data));
    return true;
  }
}
