package l6;

import android.os.RemoteException;

public interface RemoteCall {
  void run(m6.g_2 client, b7.TaskCompletionSource source) throws RemoteException;
}
