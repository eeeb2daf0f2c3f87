/*
 * Called when one listener iteration has finished, with an object and that iteration's flags.
 */
package events;

public interface EventSink {
  void onIterationFinished(Object obj, common.Flags flags);
}
