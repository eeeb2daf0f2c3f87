/*
 * Single-method interface producing a set, typed only as Object.
 */
package y5;

public interface SetFactory {
  Object newSet();
}
