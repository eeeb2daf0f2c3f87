/*
 * Ties a TaskApiCall to its completion source. Running it on a client either lets the call
 * complete the source or sends any thrown Exception, after mapping, to the source's setException.
 */
package l6;

import b7.TaskCompletionSource;
import java.util.function.Function;
import m6.ServiceClient;

public final class PendingCall {
  private final TaskApiCall call;
  private final TaskCompletionSource source;
  private final Function<Exception, Exception> failureMapper;

  public PendingCall(final TaskApiCall call, final TaskCompletionSource source,
      final Function<Exception, Exception> failureMapper) {
    this.call = call;
    this.source = source;
    this.failureMapper = failureMapper;
  }

  public void run(final ServiceClient client) {
    try {
      call.run(client, source);
    } catch (final Exception failure) {
      fail(failure);
    }
  }

  public void fail(final Exception failure) {
    // ApiClient's mapper wraps the failure in an IllegalStateException that names the API.
    source.setException(failureMapper.apply(failure));
  }
}
