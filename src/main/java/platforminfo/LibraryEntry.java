package platforminfo;

/** A library's name and version. */
public final class LibraryEntry {
  /**
   * There is no equals or hashCode, so sets keep distinct instances that have equal values.
   */
  public final String name;
  public final String version;

  public LibraryEntry(final String name, final String version) {
    this.name = name;
    this.version = version;
  }
}
