/*
 * Empty interface; TaskStep.then receives an instance of it.
 */
package tasks;

public interface PendingTask {
}
