package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import backend.InstallationsServer;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public final class DispatchRunnableTest {
  private final c_2 installations = new c_2(
      new InstallationsApp(RuntimeEnvironment.getApplication()), Runnable::run,
      new BackendClient(new InstallationsServer()));

  private b7.j_2 run(final p8.a_2 stored, final boolean force) {
    final var waiter = new b7.j_2();
    installations.f(stored);
    installations.addWaiter(waiter);
    new DispatchRunnable(1, installations, force).run();
    return waiter;
  }

  @Test
  public void kindZeroRegistersAFreshInstallation() {
    final var waiter = new b7.j_2();
    installations.addWaiter(waiter);
    new DispatchRunnable(0, installations, false).run();
    final var entry = installations.c.o();
    assertEquals(p8.c_2.REGISTERED, entry.b);
    assertEquals(22, entry.a.length());
    assertNotNull(entry.d);
    assertEquals(entry.a, ((p8.a_2) waiter.a.getResult()).a);
  }

  @Test
  public void freshTokenWithoutForceChangesNothing() {
    final var stored = new p8.a_2("AAAAAAAAAAAAAAAAAAAAAA", p8.c_2.REGISTERED,
        "refresh", "token", System.currentTimeMillis() + 7_200_000);
    final var waiter = run(stored, false);
    final var entry = installations.c.o();
    assertEquals("token", entry.d);
    assertEquals(stored.e, entry.e);
    assertFalse(waiter.a.isComplete());
  }

  @Test
  public void rejectedFidsFailTheWaiters() {
    final var unknown = run(new p8.a_2("AAAAAAAAAAAAAAAAAAAAAA",
        p8.c_2.REGISTERED, "refresh", "token", 0), true);
    assertTrue(unknown.a.getException() instanceof IOException);
    assertEquals(p8.c_2.NOT_GENERATED, installations.c.o().b);

    final var malformed = run(new p8.a_2("bad fid", p8.c_2.UNREGISTERED,
        null, null, 0), false);
    assertTrue(malformed.a.getException() instanceof e_2);
    assertEquals(p8.c_2.REGISTER_ERROR, installations.c.o().b);
  }

  @Test
  public void playerFlagPostsOneMessagePerChange() {
    final List<Message> posted = new ArrayList<>();
    final var handler = new Handler(Looper.getMainLooper(), message -> {
      posted.add(Message.obtain(message));
      return true;
    });
    final var player = new p1.h0_2(new p1.l0_2(new p1.HandlerWrapper(handler)));
    final var holder = new g5.c_2(null, player, 2);
    new DispatchRunnable(2, holder, true).run();
    new DispatchRunnable(2, holder, true).run();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, posted.size());
    assertEquals(23, posted.get(0).what);
    assertTrue(((p1.x_2) posted.get(0).obj).enabled);
    assertTrue(player.q.X);
  }
}
