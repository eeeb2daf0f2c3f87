package app.task;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Properties;
import p8.InstallationEntry;
import p8.RegistrationStatus;

/** The stored installation entry: a file in the app's files. */
public final class EntryStore {
  private final File file;

  public EntryStore(final File file) {
    this.file = file;
  }

  public InstallationEntry read() {
    final var p = new Properties();
    try (final var in = new FileInputStream(file)) {
      p.load(in);
    } catch (final FileNotFoundException e) {
      // Nothing stored yet.
    } catch (final IOException e) {
      throw new UncheckedIOException(e);
    }
    return new InstallationEntry(p.getProperty("fid"),
        RegistrationStatus.valueOf(p.getProperty("status", "NOT_GENERATED")),
        p.getProperty("refreshToken"), p.getProperty("authToken"),
        Long.parseLong(p.getProperty("expiresAt", "0")));
  }

  public void write(final InstallationEntry entry) {
    final var p = new Properties();
    put(p, "fid", entry.fid);
    put(p, "status", entry.status.name());
    put(p, "refreshToken", entry.refreshToken);
    put(p, "authToken", entry.authToken);
    put(p, "expiresAt", Long.toString(entry.expiresAtMillis));
    try (final var out = new FileOutputStream(file)) {
      p.store(out, null);
    } catch (final IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  private static void put(final Properties p, final String key,
      final String value) {
    if (value != null) {
      p.setProperty(key, value);
    }
  }
}
