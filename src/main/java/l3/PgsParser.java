/*
 * An empty SubtitleParser that has no fields or methods of its own.
 */
package l3;

public final class PgsParser implements i3.SubtitleParser {
}
