/*
 * Runnable that does one of three jobs, chosen by kind, on an untyped target: refreshing
 * Installations, re-reading and advancing a persisted installation entry, or updating a player's
 * internal flag. The kind 1 path reads the stored entry under locks, then registers or fetches a
 * token, saves the result, notifies listeners, and finally completes or fails pending waiters
 * according to the new status.
 */
package app.task;

import java.io.IOException;

import p1.Player;
import p1.PlayerInternal;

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
    // Kind 0 toggles Installations directly, kind 1 refreshes an installation entry, any other kind
    // updates the player flag.
    switch (kind) {
      case 0:
        ((Installations) target).refresh(enabled);
        break;
      case 1: {
        final var installations = (Installations) target;
        p8.InstallationEntry persistedInstallationEntry = null;

        // The read runs inside both Installations.lock and a process lock; acquire may return
        // null, so the release is guarded, and the finally releases the lock even if read throws.
        synchronized (Installations.lock) {
          final var firebaseApp = installations.app;
          firebaseApp.checkNotDeleted();
          final g5.ProcessLock processLock = g5.ProcessLock.acquire(firebaseApp.context);
          try {
            persistedInstallationEntry = installations.store.read();
          } finally {
            if (processLock != null) {
              processLock.release();
            }
          }
        }
        boolean needsRegistration;
        // Entries that failed registration or were never registered go to registerFid; all others
        // try a token fetch.
        needsRegistration =
            persistedInstallationEntry.status == p8.RegistrationStatus.REGISTER_ERROR
                || persistedInstallationEntry.status == p8.RegistrationStatus.UNREGISTERED;
        p8.InstallationEntry updatedInstallationEntry;
        Exception failure;
        try {
          if (!needsRegistration) {
            // Without the enabled flag, a refresh happens only when the token check says the entry
            // needs it; otherwise the run ends with no change.
            if (!enabled) {
              if (!installations.tokenCheck.needsRefresh(
                  persistedInstallationEntry)) {
                return;
              }
            }
            updatedInstallationEntry =
                installations.fetchAuthToken(persistedInstallationEntry);
          } else {
            updatedInstallationEntry =
                installations.registerFid(persistedInstallationEntry);
          }
        } catch (final InstallationsException e) {
          installations.failWaiters(e);
          return;
        }
        // The new entry is saved and listeners see old and new before any waiters are settled.
        installations.saveEntry(updatedInstallationEntry);
        installations.notifyFidListeners(
            persistedInstallationEntry,
            updatedInstallationEntry
        );
        if (updatedInstallationEntry.status
            == p8.RegistrationStatus.REGISTERED) {
          installations.cacheFid(updatedInstallationEntry.fid);
        }
        if (updatedInstallationEntry.status
            == p8.RegistrationStatus.REGISTER_ERROR) {
          failure = new InstallationsException();
          installations.failWaiters(failure);
          return;
        }
        // Any status other than REGISTER_ERROR, NOT_GENERATED or ATTEMPT_MIGRATION completes the
        // waiters with the new entry; the last two fall through to the IOException.
        if (updatedInstallationEntry.status
            != p8.RegistrationStatus.NOT_GENERATED &&
            updatedInstallationEntry.status
                != p8.RegistrationStatus.ATTEMPT_MIGRATION) {
          installations.completeWaiters(updatedInstallationEntry);
          return;
        }
        failure = new IOException(
            "Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request.");
        installations.failWaiters(failure);
        return;
      }
      default:
        final var holder = (g5.Pair) target;

        final Player player = (Player) holder.second;
        PlayerInternal internalPlayer =
            player.internalPlayer;
        // The message is sent only when the flag actually changes, so repeating the same value
        // does nothing.
        if (internalPlayer.flag != enabled) {
          internalPlayer.flag = enabled;

          final var message = new p1.FlagMessage(2, enabled);
          internalPlayer.handler.sendMessage(23, message);
        }
    }
  }
}
