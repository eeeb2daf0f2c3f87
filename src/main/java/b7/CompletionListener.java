/*
 * Called with the finished task, through the executor given when it was registered.
 */
package b7;

public interface CompletionListener {
  void onComplete(Task task);
}
