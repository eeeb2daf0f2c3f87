/*
 * Adds no methods to subtitles.ParserFactory and only gives that type this second name.
 */
package i3;

public interface SubtitleParserFactory extends subtitles.ParserFactory {
}
