/*
 * An empty SubtitleParser that has no fields or methods of its own.
 */
package o3;

public final class TtmlParser implements i3.SubtitleParser {
}
