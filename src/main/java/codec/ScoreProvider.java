/*
 * Maps an arbitrary object to an int score through one method.
 */
package codec;

public interface ScoreProvider {
  int score(Object obj);
}
