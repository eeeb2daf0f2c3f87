/*
 * Checked exception whose constructors build a message from a fixed text, a timestamp mismatch,
 * caller text, or caller text plus a SecurityException cause.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class AudioTrackException extends Exception {
  public AudioTrackException() {
    super("wakelock requires a foreground activity");
  }

  /**
   * Actual comes first here but prints last.
   */
  public AudioTrackException(long actualTimestamp, long expectedTimestamp) {
    super(
        "Unexpected audio track timestamp discontinuity: expected " + expectedTimestamp + ", got "
            + actualTimestamp);
  }


  public AudioTrackException(String str) {
    super(str);
    Intrinsics.checkNotNullParameter(str, "message");
  }

  public AudioTrackException(String str, SecurityException securityException) {
    super(str, securityException);
  }
}
