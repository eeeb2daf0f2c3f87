package i3;

/** A subtitle parser. */
public interface SubtitleParser {
}
