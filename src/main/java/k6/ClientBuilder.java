/*
 * Builds an Api's ServiceClient. ApiManager passes it the main looper and one Connection that
 * serves as both listeners.
 */
package k6;

import android.content.Context;
import android.os.Looper;
import l6.ConnectionCallbacks;
import l6.ConnectionFailedListener;
import m6.ServiceClient;

public interface ClientBuilder {
  ServiceClient build(Context context, Looper looper, ConnectionCallbacks callbacks,
      ConnectionFailedListener failed);
}
