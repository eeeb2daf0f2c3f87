/*
 * Single-method interface that takes one object and returns nothing.
 */
package util;

public interface Callback {
  void accept(Object obj);
}
