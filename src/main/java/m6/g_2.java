package m6;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public abstract class g_2 implements ServiceConnection {
  private final Context context;
  private final l6.d_2 callbacks;
  private final l6.j_2 failed;
  private IInterface service;

  protected g_2(final Context context, final Looper looper, final int serviceId,
      final d_2 settings, final l6.d_2 callbacks, final l6.j_2 failed) {
    this.context = context;
    this.callbacks = callbacks;
    this.failed = failed;
  }

  public abstract int i();

  public abstract j6.c_2[] q();

  public abstract Bundle r();

  public abstract String t();

  public abstract String u();

  public abstract boolean v();

  public abstract IInterface p(IBinder binder);

  public final IInterface service() {
    return service;
  }

  public final void connect() {
    final var intent = new Intent(u()).setPackage("com.google.android.gms").putExtras(r());
    if (!context.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
      failed.onConnectionFailed(new IllegalStateException("Cannot bind " + u()));
    }
  }

  @Override
  public final void onServiceConnected(final ComponentName name, final IBinder binder) {
    service = p(binder);
    if (service == null) {
      context.unbindService(this);
      failed.onConnectionFailed(new IllegalStateException(name + " gave no " + t()));
    } else {
      callbacks.onConnected();
    }
  }

  @Override
  public final void onServiceDisconnected(final ComponentName name) {
    service = null;
  }
}
