package daead;

import app.media.MediaDispatcher;
import java.util.Map;
import keys.ParserHandle;
import proto.PrefixType;

public final class SivSerialization {
  /**
   * Built once when the class loads and shared by every caller.
   */
  public static final ParserHandle PARSER = new ParserHandle(new MediaDispatcher(13));

  // LEGACY keys read as CRUNCHY: both put the same prefix on a ciphertext.
  public static final Map<PrefixType, SivVariant> PREFIX_VARIANTS = Map.of(
      PrefixType.TINK, SivVariant.TINK,
      PrefixType.CRUNCHY, SivVariant.CRUNCHY,
      PrefixType.LEGACY, SivVariant.CRUNCHY,
      PrefixType.RAW, SivVariant.NO_PREFIX);
}
