package parsing;

import java.util.regex.Pattern;

public final class PlaylistParser {
  // One NAME=value attribute of a playlist tag; a quoted value may hold commas.
  public static final Pattern ATTRIBUTE_PATTERN =
      Pattern.compile("([A-Z0-9-]+)=(\"[^\"]*\"|[^,]*)");
}
