package subtitles;

/** Makes the subtitle parser of a format. */
public interface ParserFactory {
  i3.l_2 g(i1.s_2 format);

  int n(i1.s_2 format);

  boolean s(i1.s_2 format);
}
