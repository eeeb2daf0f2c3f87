package l6;

import android.os.RemoteException;

import java.util.List;

// With no arguments the call builder; with the builder's values the built call.
public final class k_2 {
  public j6.c_2[] a;
  public boolean b;
  public int c;
  public RemoteCall d;

  public k_2() {}

  public k_2(final k_2 builder, final j6.c_2[] features, final boolean autoResolve,
      final int methodKey) {
    a = features;
    b = autoResolve;
    c = methodKey;
    d = builder.d;
  }

  void run(final m6.g_2 client, final b7.TaskCompletionSource source) throws RemoteException {
    if (!List.of(client.q()).containsAll(List.of(a))) {
      throw new UnsupportedOperationException("The client lacks a feature of " + List.of(a));
    }
    d.run(client, source);
  }
}
