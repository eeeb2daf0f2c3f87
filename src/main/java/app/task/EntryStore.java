/*
 * Persists one installation entry as a Java properties file. write stores each non-null field
 * under a fixed key, and read loads them back, falling back to status NOT_GENERATED and expiry 0
 * when those keys or the whole file are missing.
 */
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
    final var properties = new Properties();
    // A missing file leaves the properties empty, so read returns an entry with null FID and
    // tokens.
    try (final var in = new FileInputStream(file)) {
      properties.load(in);
    } catch (final FileNotFoundException e) {
      // Nothing stored yet.
    } catch (final IOException e) {
      // Any other read error surfaces as an UncheckedIOException, so callers need no checked
      // handling.
      throw new UncheckedIOException(e);
    }
    // Fields that were null were never written, so they read back as null; an unknown status name
    // makes valueOf throw IllegalArgumentException, and a non-numeric expiry makes parseLong throw
    // NumberFormatException.
    return new InstallationEntry(properties.getProperty("fid"),
        RegistrationStatus.valueOf(properties.getProperty("status", "NOT_GENERATED")),
        properties.getProperty("refreshToken"), properties.getProperty("authToken"),
        Long.parseLong(properties.getProperty("expiresAt", "0")));
  }

  public void write(final InstallationEntry entry) {
    final var properties = new Properties();
    put(properties, "fid", entry.fid);
    put(properties, "status", entry.status.name());
    put(properties, "refreshToken", entry.refreshToken);
    put(properties, "authToken", entry.authToken);
    put(properties, "expiresAt", Long.toString(entry.expiresAtMillis));
    // FileOutputStream truncates the file, so keys left over from an earlier write whose fields
    // are now null are gone.
    try (final var out = new FileOutputStream(file)) {
      properties.store(out, null);
    } catch (final IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  private static void put(final Properties properties, final String key,
      final String value) {
    // Properties rejects null values, so null fields are left out instead of stored.
    if (value != null) {
      properties.setProperty(key, value);
    }
  }
}
