/*
 * Creates arrays of stream extractors, optionally for a URI and its headers, and yields factories
 * set up for subtitle parsing or text transcoding.
 */
package extractor;

import android.net.Uri;

import java.util.Map;

public interface ExtractorFactory {
  StreamExtractor[] createExtractors();

  StreamExtractor[] createExtractors(Uri uri, Map headers);

  ExtractorFactory withSubtitleParsers(subtitles.ParserFactory parserFactory);

  ExtractorFactory withTextTranscoding(boolean enabled);
}
