/*
 * Runs one operation against a connected client with the task source, and may throw
 * RemoteException.
 */
package l6;

import android.os.RemoteException;
import b7.TaskCompletionSource;
import m6.ServiceClient;

public interface RemoteCall {
  void run(ServiceClient client, TaskCompletionSource source) throws RemoteException;
}
