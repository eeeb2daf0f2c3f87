/*
 * A StreamExtractor with no members, so underlying() keeps the default and returns this extractor.
 */
package formats;

public final class FormatExtractor implements extractor.StreamExtractor {
}
