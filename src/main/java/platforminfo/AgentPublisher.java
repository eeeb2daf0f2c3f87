package platforminfo;

import java.util.Set;

/** The user agent publisher: the libraries of the components and of the shared registry. */
public final class AgentPublisher {
  public final Set<LibraryEntry> entries;
  /**
   * The set and the registry are kept as given; the set is not copied.
   */
  public final LibraryRegistry registry;

  public AgentPublisher(final Set<LibraryEntry> entries, final LibraryRegistry registry) {
    this.entries = entries;
    this.registry = registry;
  }
}
