/*
 * A call built from a builder keeps only the builder's remoteCall, plus its own features,
 * autoResolve flag and method key. Running it first checks that the client offers every required
 * feature.
 */
package l6;

import android.os.RemoteException;

import b7.TaskCompletionSource;
import j6.Feature;
import java.util.List;
import m6.ServiceClient;

// With no arguments the call builder; with the builder's values the built call.
public final class TaskApiCall {
  public Feature[] features;
  public boolean autoResolve;
  public int methodKey;
  public RemoteCall remoteCall;

  public TaskApiCall() {}

  public TaskApiCall(final TaskApiCall builder, final Feature[] features, final boolean autoResolve,
      final int methodKey) {
    this.features = features;
    this.autoResolve = autoResolve;
    this.methodKey = methodKey;
    remoteCall = builder.remoteCall;
  }

  void run(final ServiceClient client, final TaskCompletionSource source) throws RemoteException {
    // Features compare by record equality, so names and versions must match exactly: a client
    // offering version 1 does not satisfy a call that needs version 2.
    if (!List.of(client.getFeatures()).containsAll(List.of(features))) {
      throw new UnsupportedOperationException("The client lacks a feature of " + List.of(features));
    }
    remoteCall.run(client, source);
  }
}
