package codec;

import java.util.regex.Pattern;

/**
 * Only the first two dot parts match: "mp4a.40.2" gives "mp4a" and "40".
 */
public final class CodecUtil {
  // The sample entry and profile of a codecs string, as in "avc1.64001F".
  public static final Pattern PROFILE_PATTERN = Pattern.compile("^(\\w+)\\.(\\w+)");
}
