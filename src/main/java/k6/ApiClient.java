/*
 * Binds an API to the shared ApiManager and to a failure mapper that wraps any call failure in an
 * IllegalStateException naming the API.
 */
package k6;

import android.content.Context;

import java.util.function.Function;

public class ApiClient {
  public final Api api;
  public final ApiManager manager;
  public final Function<Exception, Exception> failureMapper;
  public final ApiKey apiKey;

  public ApiClient(final Context context, final Api api, final ApiSettings settings) {
    this.api = api;
    manager = ApiManager.get(context);
    failureMapper = failure -> new IllegalStateException(api.name + " call failed", failure);
    // The key is taken from the Api, so clients of one Api share a single Connection in
    // ApiManager.
    apiKey = api.key;
  }
}
