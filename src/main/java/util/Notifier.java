/*
 * Single-method interface that is handed a listener object to act on.
 */
package util;

public interface Notifier {
  void invoke(Object listener);
}
