package app.task;

import java.io.IOException;

import l1.x_2;

import app.task.c_2;
import app.task.e_2;

import p1.h0_2;
import p1.l0_2;

public final class DispatchRunnable implements Runnable {
  public final int kind;
  public final Object target;
  public final boolean enabled;

  public DispatchRunnable(final int kind, final Object target,
      final boolean enabled) {
    this.kind = kind;
    this.target = target;
    this.enabled = enabled;
  }

  @Override
  public final void run() {
    // Kind 0 toggles c_2 directly, kind 1 refreshes an installation entry, any other kind updates
    // the player flag.
    switch (kind) {
      case 0:
        ((c_2) target).b(enabled);
        break;
      case 1: {
        final var installations = (c_2) target;
        p8.a_2 persistedInstallationEntry = null;
        final var enabled = this.enabled;

        final var lock = c_2.m;
        // Reading the persisted entry happens under both the in-process lock and the cross-process
        // lock, and the cross-process lock is released even if the read throws.
        synchronized (lock) {
          final var firebaseApp = installations.a;
          firebaseApp.a();
          final g5.e_2 processLock = g5.e_2.i(firebaseApp.a);
          try {
            persistedInstallationEntry = installations.c.o();
          } finally {
            if (processLock != null) {
              processLock.Y();
            }
          }
        }
        boolean shouldSaveInSync;
        // Entries in error or unregistered state are always re-registered, whatever the enabled
        // flag.
        shouldSaveInSync =
            persistedInstallationEntry.b == p8.c_2.REGISTER_ERROR
                || persistedInstallationEntry.b == p8.c_2.UNREGISTERED;
        p8.a_2 updatedInstallationEntry;
        Exception registerNotCalled;
        try {
          if (!shouldSaveInSync) {
            // Without the enabled flag, a refresh happens only when d says the entry needs it;
            // otherwise the run ends with no change.
            if (!enabled) {
              if (!installations.d.b(
                  persistedInstallationEntry)) {
                return;
              }
            }
            updatedInstallationEntry =
                installations.c(persistedInstallationEntry);
          } else {
            updatedInstallationEntry =
                installations.i(persistedInstallationEntry);
          }
        } catch (final e_2 e2) {
          installations.j(e2);
          return;
        }
        // The new entry is stored before listeners are notified, so they read the stored state.
        installations.f(updatedInstallationEntry);
        installations.m(
            persistedInstallationEntry,
            updatedInstallationEntry
        );
        if (updatedInstallationEntry.b
            == p8.c_2.REGISTERED) {
          installations.l(updatedInstallationEntry.a);
        }
        if (updatedInstallationEntry.b
            == p8.c_2.REGISTER_ERROR) {
          registerNotCalled = new e_2();
          installations.j(registerNotCalled);
          return;
        }
        // Any state but not-generated or attempt-migration counts as success and is delivered to
        // waiting listeners.
        if (updatedInstallationEntry.b
            != p8.c_2.NOT_GENERATED &&
            updatedInstallationEntry.b
                != p8.c_2.ATTEMPT_MIGRATION) {
          installations.k(updatedInstallationEntry);
          return;
        }
        // A not-generated or attempt-migration result means the ID was rejected, so waiters fail
        // and must retry.
        registerNotCalled = new IOException(
            "Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request.");
        installations.j(registerNotCalled);
        return;
      }
      default:
        final var transportRuntime = (g5.c_2) target;

        final h0_2 player = (h0_2) transportRuntime.s;
        int ignored = x_2.a;

        l0_2 playerImplInternal =
            player.q;
        // The message is sent only on a change, so repeated runs with the same flag post nothing.
        if (playerImplInternal.X != enabled) {
          playerImplInternal.X = enabled;

          final var message = new p1.x_2(2, enabled);
          playerImplInternal.l.e(23, message);
        }
    }
  }
}
