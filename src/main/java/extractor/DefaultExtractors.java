package extractor;

/**
 * Holds only the order in which file-type extractors are tried.
 */
public final class DefaultExtractors {
  // Codes of the file types whose extractors are tried, in order: the app's
  // own format (0), then the optional FLAC (1) and MIDI (2) extensions.
  public static final int[] FILE_TYPE_ORDER = {0, 1, 2};
}
