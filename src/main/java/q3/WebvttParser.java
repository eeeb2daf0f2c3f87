/*
 * An empty SubtitleParser that has no fields or methods of its own.
 */
package q3;

public final class WebvttParser implements i3.SubtitleParser {
}
