/*
 * Takes a tag and a message; FailedValue calls it in its logging mode.
 */
package app.core;

public interface Logger {
  void log(String tag, String message);
}
