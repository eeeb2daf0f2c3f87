/*
 * Holds the CMAC key parser handle and reuses the HMAC mapping from prefix to variant, so both
 * MACs share the same rules and failures.
 */
package mac;

import app.media.MediaDispatcher;
import keys.ParserHandle;
import proto.PrefixType;

public final class CmacSerialization {
  public static final ParserHandle PARSER = new ParserHandle(new MediaDispatcher(18));

  public static MacVariant toVariant(PrefixType prefixType) {
    return HmacSerialization.toVariant(prefixType);
  }
}
