/*
 * Runs MediaDispatcher's create path against a hand-built ComponentLookup. It checks which kinds
 * give shared or separate executors, a main-thread executor, transport factories with distinct
 * destinations, an installations object that registers, and agent publishers. It also checks that
 * process returns the registrar's list unchanged.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.task.BackendClient;
import app.task.DispatchRunnable;
import app.task.InstallationsApp;

import backend.InstallationsServer;

import com.google.firebase.datatransport.TransportFactory;

import inject.ComponentLookup;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import b7.TaskCompletionSource;
import p8.InstallationEntry;
import p8.RegistrationStatus;
import platforminfo.AgentPublisher;
import platforminfo.LibraryEntry;

@RunWith(RobolectricTestRunner.class)
public final class ComponentFactoriesTest {
  @Test
  @SuppressWarnings("unchecked")
  public void createBuildsEachComponentFromTheLookup() {
    final Context context = RuntimeEnvironment.getApplication();
    final Executor direct = Runnable::run;
    // get answers from this fixed map, and setOf returns the same library set whatever type is
    // asked for.
    final Map<Class<?>, Object> given = Map.of(Context.class, context,
        InstallationsApp.class, new InstallationsApp(context), Executor.class, direct,
        BackendClient.class, new BackendClient(new InstallationsServer()));
    final Set<LibraryEntry> libraries = Set.of(new LibraryEntry("core", "1.0"));
    final var lookup = new ComponentLookup() {
      @Override
      public <T> T get(final Class<T> type) {
        return (T) given.get(type);
      }

      @Override
      public <T> Set<T> setOf(final Class<T> type) {
        return (Set<T>) libraries;
      }
    };

    // Kind 0 gives a scheduled executor that two separate dispatchers share; kind 1 gives a
    // different object, and kind 2 is also shared between dispatchers.
    final var background = new MediaDispatcher(0).create(lookup);
    assertTrue(background instanceof ScheduledExecutorService);
    assertSame(background, new MediaDispatcher(0).create(lookup));
    assertNotSame(background, new MediaDispatcher(1).create(lookup));
    assertSame(new MediaDispatcher(2).create(lookup), new MediaDispatcher(2).create(lookup));

    final var onMain = new AtomicBoolean();
    ((Executor) new MediaDispatcher(3).create(lookup))
        .execute(() -> onMain.set(Looper.myLooper() == Looper.getMainLooper()));
    // Idling the main looper runs the posted task, which shows that kind 3 executes on the main
    // thread.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(onMain.get());

    final var transport = (TransportFactory) new MediaDispatcher(4).create(lookup);
    assertSame(context, transport.context);
    // Kinds 4, 5 and 6 each give a transport factory, and their destinations are all different:
    // three distinct values.
    assertEquals(3, Set.of(transport.destination,
        ((TransportFactory) new MediaDispatcher(5).create(lookup)).destination,
        ((TransportFactory) new MediaDispatcher(6).create(lookup)).destination).size());

    final var installations = (app.task.Installations) new MediaDispatcher(7).create(lookup);
    final var waiter = new TaskCompletionSource();
    installations.addWaiter(waiter);
    // Running a kind 0 DispatchRunnable over the installations object completes the waiter with an
    // entry whose status is REGISTERED.
    new DispatchRunnable(0, installations, false).run();
    assertEquals(RegistrationStatus.REGISTERED,
        ((InstallationEntry) waiter.task.getResult()).status);

    final var publisher = (AgentPublisher) new MediaDispatcher(8).create(lookup);
    // Kind 8 publishes exactly the lookup's library set, and kinds 8 and 9 share one registry.
    assertSame(libraries, publisher.entries);
    assertSame(publisher.registry, ((AgentPublisher) new MediaDispatcher(9).create(lookup)).registry);
  }

  @Test
  public void processHandsOnTheRegistrarsComponents() {
    final List<Object> components = List.of("first", "second");
    // process hands the registrar's list back as the very same object.
    assertSame(components, new MediaDispatcher(0).process(() -> components));
  }
}
