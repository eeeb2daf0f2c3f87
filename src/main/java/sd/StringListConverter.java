package sd;

import java.io.IOException;
import java.util.List;

/** Turns a list of strings into text and back. */
public interface StringListConverter {
  /**
   * decode declares no checked exception; only encode may throw IOException.
   */
  List<String> decode(String text);

  String encode(List<String> list) throws IOException;
}
