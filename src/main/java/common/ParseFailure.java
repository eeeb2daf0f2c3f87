package common;

import java.io.IOException;

/** Media data that can't be parsed. */
public final class ParseFailure extends IOException {
  /**
   * Being an IOException, it is caught by any catch of IOException.
   */
  public ParseFailure(final String message) {
    super(message);
  }
}
