package platforminfo;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The one shared registry of library entries registered outside the components. */
public final class LibraryRegistry {
  public static volatile LibraryRegistry instance;

  public final Set<LibraryEntry> entries;

  public LibraryRegistry(final int kind, final int initialCapacity) {
    // A concurrent key set, so entries can be added from any thread without locking.
    this.entries = ConcurrentHashMap.newKeySet(initialCapacity);
  }
}
