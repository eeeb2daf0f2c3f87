package app.task;

import java.io.File;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

/** The installations: registers the app's installation ID (FID) and keeps its auth token. */
public final class c_2 {
  // Guards the stored entry in this process; g5.e_2 guards it across processes.
  public static final Object m = new Object();

  public final InstallationsApp a;
  public final EntryStore c;
  public final TokenCheck d = new TokenCheck();
  private final Executor executor;
  private final BackendClient client;
  private final List<b7.j_2> waiters = new ArrayList<>();
  private final Set<Consumer<String>> fidListeners = new CopyOnWriteArraySet<>();
  private volatile String cachedFid;

  public c_2(final InstallationsApp app, final Executor executor,
      final BackendClient client) {
    a = app;
    c = new EntryStore(new File(app.a.getFilesDir(), "installation.properties"));
    this.executor = executor;
    this.client = client;
  }

  public void addWaiter(final b7.j_2 waiter) {
    synchronized (waiters) {
      waiters.add(waiter);
    }
  }

  public void b(final boolean forceRefresh) {
    a.a();
    underLocks(() -> {
      if (c.o().a == null) {
        c.write(new p8.a_2(newFid(), p8.c_2.UNREGISTERED, null, null, 0));
      }
    });
    executor.execute(new DispatchRunnable(1, this, forceRefresh));
  }

  public p8.a_2 c(final p8.a_2 entry) throws e_2 {
    return client.token(entry);
  }

  public p8.a_2 i(final p8.a_2 entry) throws e_2 {
    return client.register(entry);
  }

  public void f(final p8.a_2 entry) {
    underLocks(() -> c.write(entry));
  }

  // Runs the work under the in-process lock and the cross-process one.
  private void underLocks(final Runnable work) {
    synchronized (m) {
      final var processLock = g5.e_2.i(a.a);
      try {
        work.run();
      } finally {
        if (processLock != null) {
          processLock.Y();
        }
      }
    }
  }

  public void m(final p8.a_2 old, final p8.a_2 updated) {
    if (updated.a != null && !Objects.equals(old.a, updated.a)) {
      for (final var listener : fidListeners) {
        listener.accept(updated.a);
      }
    }
  }

  public void l(final String fid) {
    cachedFid = fid;
  }

  public void k(final p8.a_2 entry) {
    for (final var waiter : takeWaiters()) {
      waiter.setResult(entry);
    }
  }

  public void j(final Exception exception) {
    for (final var waiter : takeWaiters()) {
      waiter.setException(exception);
    }
  }

  private List<b7.j_2> takeWaiters() {
    synchronized (waiters) {
      final var taken = new ArrayList<>(waiters);
      waiters.clear();
      return taken;
    }
  }

  // 16 random bytes: 22 URL-safe Base64 characters.
  private static String newFid() {
    final var bytes = new byte[16];
    new SecureRandom().nextBytes(bytes);
    return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
  }
}
