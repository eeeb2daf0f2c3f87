/*
 * An empty SubtitleParser that has no fields or methods of its own.
 */
package n3;

public final class SubripParser implements i3.SubtitleParser {
}
