/*
 * Exercises DispatchRunnable for kinds 0, 1 and 2 under Robolectric. Kinds 0 and 1 run against one
 * Installations instance whose backend is the in-memory server stub. Each case stores an entry,
 * adds a waiter task, runs the dispatch, and then checks both the stored entry and the waiter's
 * outcome. Kind 2 runs against a player holder and is checked through the messages its main-looper
 * handler receives.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import b7.TaskCompletionSource;
import backend.InstallationsServer;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import p8.InstallationEntry;
import p8.RegistrationStatus;

@RunWith(RobolectricTestRunner.class)
public final class DispatchRunnableTest {
  /**
   * Runnable::run executes the work on the calling thread, so each run() has finished its backend
   * calls and store writes before the assertions read them.
   */
  private final Installations installations = new Installations(
      new InstallationsApp(RuntimeEnvironment.getApplication()), Runnable::run,
      new BackendClient(new InstallationsServer()));

  private TaskCompletionSource run(final InstallationEntry stored, final boolean force) {
    final var waiter = new TaskCompletionSource();
    installations.saveEntry(stored);
    installations.addWaiter(waiter);
    new DispatchRunnable(1, installations, force).run();
    return waiter;
  }

  @Test
  public void kindZeroRegistersAFreshInstallation() {
    final var waiter = new TaskCompletionSource();
    installations.addWaiter(waiter);
    new DispatchRunnable(0, installations, false).run();
    final var entry = installations.store.read();
    assertEquals(RegistrationStatus.REGISTERED, entry.status);
    // The generated FID has the 22-character length the server stub requires before it registers a
    // FID.
    assertEquals(22, entry.fid.length());
    assertNotNull(entry.authToken);
    assertEquals(entry.fid, ((InstallationEntry) waiter.task.getResult()).fid);
  }

  @Test
  public void freshTokenWithoutForceChangesNothing() {
    // The token expires two hours ahead (7,200,000 ms), so without force the entry and the waiter
    // are expected to stay untouched.
    final var stored = new InstallationEntry("AAAAAAAAAAAAAAAAAAAAAA",
        RegistrationStatus.REGISTERED, "refresh", "token", System.currentTimeMillis() + 7_200_000);
    final var waiter = run(stored, false);
    final var entry = installations.store.read();
    assertEquals("token", entry.authToken);
    assertEquals(stored.expiresAtMillis, entry.expiresAtMillis);
    assertFalse(waiter.task.isComplete());
  }

  @Test
  public void rejectedFidsFailTheWaiters() {
    // This FID is well-formed but was never registered on this server, so the forced refresh gets
    // a 401 from the stub.
    final var unknown = run(new InstallationEntry("AAAAAAAAAAAAAAAAAAAAAA",
        RegistrationStatus.REGISTERED, "refresh", "token", 0), true);
    assertTrue(unknown.task.getException() instanceof IOException);
    assertEquals(RegistrationStatus.NOT_GENERATED, installations.store.read().status);

    // "bad fid" fails the stub's 22-character pattern, so registration gets a 400 from the stub.
    final var malformed = run(new InstallationEntry("bad fid", RegistrationStatus.UNREGISTERED,
        null, null, 0), false);
    assertTrue(malformed.task.getException() instanceof InstallationsException);
    assertEquals(RegistrationStatus.REGISTER_ERROR, installations.store.read().status);
  }

  @Test
  public void playerFlagPostsOneMessagePerChange() {
    final List<Message> posted = new ArrayList<>();
    final var handler = new Handler(Looper.getMainLooper(), message -> {
      // A copy is kept because the looper recycles each handled Message after dispatch.
      posted.add(Message.obtain(message));
      return true;
    });
    final var player = new p1.Player(new p1.PlayerInternal(new p1.HandlerWrapper(handler)));
    final var holder = new g5.Pair(null, player, 2);
    // The same change is sent twice, and only the first is expected to post a message.
    new DispatchRunnable(2, holder, true).run();
    new DispatchRunnable(2, holder, true).run();
    // Drains the main looper so the posted message reaches the callback before it is counted.
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, posted.size());
    assertEquals(23, posted.get(0).what);
    assertTrue(((p1.FlagMessage) posted.get(0).obj).enabled);
    assertTrue(player.internalPlayer.flag);
  }
}
