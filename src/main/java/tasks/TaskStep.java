/*
 * Single-method interface mapping a PendingTask to any result object.
 */
package tasks;

public interface TaskStep {
  Object then(PendingTask task);
}
