package l6;

import java.util.function.Function;

public final class s0_2 {
  private final k_2 call;
  private final b7.TaskCompletionSource source;
  private final Function<Exception, Exception> failureMapper;

  public s0_2(final k_2 call, final b7.TaskCompletionSource source,
      final Function<Exception, Exception> failureMapper) {
    this.call = call;
    this.source = source;
    this.failureMapper = failureMapper;
  }

  public void run(final m6.g_2 client) {
    try {
      call.run(client, source);
    } catch (final Exception failure) {
      fail(failure);
    }
  }

  public void fail(final Exception failure) {
    source.setException(failureMapper.apply(failure));
  }
}
