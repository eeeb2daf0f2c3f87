package sd;

import java.io.IOException;
import java.util.List;

/** Turns a list of strings into text and back. */
public interface h_2 {
  List<String> i(String text);

  String k(List<String> list) throws IOException;
}
