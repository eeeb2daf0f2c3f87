/*
 * A resource that can be released through its single release method.
 */
package listeners;

public interface Disposable {
  void release();
}
