/*
 * A token needs refreshing when it is missing or expires within the next hour.
 */
package app.task;

import p8.InstallationEntry;

public final class TokenCheck {
  private static final long HOUR_MS = 3_600_000;

  public boolean needsRefresh(final InstallationEntry entry) {
    return entry.authToken == null || entry.expiresAtMillis < System.currentTimeMillis() + HOUR_MS;
  }
}
