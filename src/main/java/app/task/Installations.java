/*
 * Keeps this app's installation ID (FID) and its auth token. refresh first makes sure a FID is
 * stored, creating a random one under both locks if none exists, then hands further work to a
 * DispatchRunnable on the executor. The public helpers register the FID or fetch a token through
 * the backend client, save entries under the same locks, notify FID listeners of a changed FID,
 * and complete or fail all pending task sources together.
 */
package app.task;

import b7.TaskCompletionSource;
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
import p8.InstallationEntry;
import p8.RegistrationStatus;

/** The installations: registers the app's installation ID (FID) and keeps its auth token. */
public final class Installations {
  // Guards the stored entry in this process; g5.ProcessLock guards it across processes.
  public static final Object lock = new Object();

  public final InstallationsApp app;
  public final EntryStore store;
  public final TokenCheck tokenCheck = new TokenCheck();
  private final Executor executor;
  private final BackendClient client;
  /**
   * Pending task sources; takeWaiters empties the list as it copies it, so each source is handed
   * out for completion only once.
   */
  private final List<TaskCompletionSource> waiters = new ArrayList<>();
  /**
   * Copy-on-write, so notifyFidListeners iterates a snapshot without any lock while listeners may
   * be added.
   */
  private final Set<Consumer<String>> fidListeners = new CopyOnWriteArraySet<>();
  /**
   * Volatile, so a FID set by cacheFid on one thread is seen by reads on other threads.
   */
  private volatile String cachedFid;

  public Installations(final InstallationsApp app, final Executor executor,
      final BackendClient client) {
    this.app = app;
    // The entry file has a fixed name in the app's files directory, so every Installations made
    // for the same context shares it.
    store = new EntryStore(new File(app.context.getFilesDir(), "installation.properties"));
    this.executor = executor;
    this.client = client;
  }

  public void addWaiter(final TaskCompletionSource waiter) {
    synchronized (waiters) {
      waiters.add(waiter);
    }
  }

  public void refresh(final boolean forceRefresh) {
    // Fails with IllegalStateException after the app was deleted, before any file or network work
    // starts.
    app.checkNotDeleted();
    underLocks(() -> {
      // Reading and writing in one locked step keeps two concurrent refreshes from each storing a
      // different FID.
      if (store.read().fid == null) {
        // A new FID starts UNREGISTERED with no tokens and expiry 0.
        store.write(new InstallationEntry(newFid(), RegistrationStatus.UNREGISTERED, null, null,
            0));
      }
    });
    // The remaining work runs on the executor, so refresh returns without waiting for it.
    executor.execute(new DispatchRunnable(1, this, forceRefresh));
  }

  public InstallationEntry fetchAuthToken(final InstallationEntry entry)
      throws InstallationsException {
    return client.token(entry);
  }

  public InstallationEntry registerFid(final InstallationEntry entry)
      throws InstallationsException {
    return client.register(entry);
  }

  public void saveEntry(final InstallationEntry entry) {
    underLocks(() -> store.write(entry));
  }

  // Runs the work under the in-process lock and the cross-process one.
  private void underLocks(final Runnable work) {
    synchronized (lock) {
      // acquire may return null; the work then runs under the in-process lock alone.
      final var processLock = g5.ProcessLock.acquire(app.context);
      try {
        work.run();
      } finally {
        // Releasing in finally frees the process lock even when the work throws.
        if (processLock != null) {
          processLock.release();
        }
      }
    }
  }

  public void notifyFidListeners(final InstallationEntry old, final InstallationEntry updated) {
    // Listeners fire only for a non-null FID that differs from the old one; a reset to a null FID
    // notifies nobody.
    if (updated.fid != null && !Objects.equals(old.fid, updated.fid)) {
      for (final var listener : fidListeners) {
        listener.accept(updated.fid);
      }
    }
  }

  public void cacheFid(final String fid) {
    cachedFid = fid;
  }

  public void completeWaiters(final InstallationEntry entry) {
    for (final var waiter : takeWaiters()) {
      waiter.setResult(entry);
    }
  }

  public void failWaiters(final Exception exception) {
    for (final var waiter : takeWaiters()) {
      waiter.setException(exception);
    }
  }

  private List<TaskCompletionSource> takeWaiters() {
    synchronized (waiters) {
      // Copying and clearing inside the lock lets results be set outside it, and waiters added
      // afterwards wait for the next outcome.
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
