package g5;

import android.content.Context;
import java.io.File;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.OverlappingFileLockException;
import java.nio.file.StandardOpenOption;

/** The cross-process lock on the stored installation entry. */
public final class ProcessLock {
  private final FileChannel channel;

  private ProcessLock(final FileChannel channel) {
    this.channel = channel;
  }

  /**
   * Returns the held lock, or null if the lock file cannot be opened or locked.
   */
  public static ProcessLock acquire(final Context context) {
    try {
      final var channel = FileChannel.open(
          new File(context.getFilesDir(), "installation.lock").toPath(),
          StandardOpenOption.CREATE, StandardOpenOption.WRITE);
      try {
        // Blocks until no other process holds the lock; OverlappingFileLockException means this
        // process already holds it.
        channel.lock();
        return new ProcessLock(channel);
      } catch (final IOException | OverlappingFileLockException e) {
        // Close the channel so that a failed lock leaks no file handle.
        channel.close();
        return null;
      }
    } catch (final IOException e) {
      return null;
    }
  }

  public void release() {
    try {
      // Closing the channel releases its lock.
      channel.close();
    } catch (final IOException e) {
      // The lock is gone with the channel all the same.
    }
  }
}
