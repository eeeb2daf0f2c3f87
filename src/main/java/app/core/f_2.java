package app.core;

public interface f_2 {
  void log(String tag, String message);
}
