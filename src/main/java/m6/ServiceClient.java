/*
 * Binds to a remote service and turns its binder into an interface for callers. connect binds with
 * an intent built from the subclass's action and extras. onServiceConnected converts the binder
 * and reports success, or unbinds and reports failure when no interface results.
 * onServiceDisconnected clears the interface, so service() returns null again. Of the
 * constructor's arguments, only the context and the two listeners are kept.
 */
package m6;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import j6.Feature;
import l6.ConnectionCallbacks;
import l6.ConnectionFailedListener;

public abstract class ServiceClient implements ServiceConnection {
  private final Context context;
  private final ConnectionCallbacks callbacks;
  private final ConnectionFailedListener failed;
  private IInterface service;

  protected ServiceClient(final Context context, final Looper looper, final int serviceId,
      final ClientSettings settings, final ConnectionCallbacks callbacks,
      final ConnectionFailedListener failed) {
    this.context = context;
    this.callbacks = callbacks;
    this.failed = failed;
  }

  public abstract int getMinServicesVersion();

  public abstract Feature[] getFeatures();

  public abstract Bundle getBindExtras();

  public abstract String getServiceDescriptor();

  public abstract String getStartServiceAction();

  public abstract boolean alwaysConnectsWithOptions();

  public abstract IInterface createServiceInterface(IBinder binder);

  public final IInterface service() {
    return service;
  }

  public final void connect() {
    // The explicit package limits the intent to a service in that one app.
    final var intent = new Intent(getStartServiceAction()).setPackage("com.google.android.gms")
        .putExtras(getBindExtras());
    // A false return means nothing was bound, so the failure is reported at once, on the caller's
    // thread.
    if (!context.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
      failed.onConnectionFailed(
          new IllegalStateException("Cannot bind " + getStartServiceAction()));
    }
  }

  @Override
  public final void onServiceConnected(final ComponentName name, final IBinder binder) {
    service = createServiceInterface(binder);
    if (service == null) {
      // Unbinds before reporting, so the failed binding is not left open.
      context.unbindService(this);
      failed.onConnectionFailed(
          new IllegalStateException(name + " gave no " + getServiceDescriptor()));
    } else {
      callbacks.onConnected();
    }
  }

  @Override
  public final void onServiceDisconnected(final ComponentName name) {
    // Callers that find service() null queue their call and connect again.
    service = null;
  }
}
