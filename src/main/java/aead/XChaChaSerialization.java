/*
 * Holds one shared parser handle, created once when the class loads.
 */
package aead;

import app.media.MediaDispatcher;
import keys.ParserHandle;

public final class XChaChaSerialization {
  public static final ParserHandle PARSER = new ParserHandle(new MediaDispatcher(9));
}
