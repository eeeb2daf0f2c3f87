package subtitles;

/** Makes the subtitle parser of a format. */
public interface ParserFactory {
  i3.SubtitleParser create(i1.Format format);

  int getCueReplacementBehavior(i1.Format format);

  /**
   * Callers should check supportsFormat before passing a format to create.
   */
  boolean supportsFormat(i1.Format format);
}
