/*
 * Base for binder proxies: keeps the remote IBinder and the interface descriptor, builds request
 * parcels headed by that descriptor, and sends them one way.
 */
package u6;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BaseProxy implements IInterface {
  private final IBinder binder;
  private final String descriptor;

  protected BaseProxy(final IBinder binder, final String descriptor) {
    this.binder = binder;
    this.descriptor = descriptor;
  }

  @Override
  public final IBinder asBinder() {
    return binder;
  }

  // A parcel that starts with this interface's token, for transactOneWay.
  public final Parcel obtainParcel() {
    final var data = Parcel.obtain();
    data.writeInterfaceToken(descriptor);
    return data;
  }

  public final void transactOneWay(final int code, final Parcel data) throws RemoteException {
    try {
      binder.transact(code, data, null, IBinder.FLAG_ONEWAY);
    } finally {
      // The parcel is recycled even when transact throws, so callers must not reuse it afterwards.
      data.recycle();
    }
  }
}
