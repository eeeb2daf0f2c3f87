/*
 * Accepts any object through one method that returns nothing.
 */
package drm;

public interface DrmConsumer {
  void accept(Object obj);
}
