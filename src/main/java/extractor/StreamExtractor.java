package extractor;

/** Reads the samples of a media stream. */
public interface StreamExtractor {
  /** The extractor that this one wraps, or this one. */
  default StreamExtractor underlying() {
    // Extractors that wrap no other extractor need not override this.
    return this;
  }
}
