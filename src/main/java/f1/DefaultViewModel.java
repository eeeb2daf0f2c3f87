/*
 * An empty subclass of androidx.lifecycle.ViewModel that adds no state or behaviour.
 */
package f1;

public final class DefaultViewModel extends androidx.lifecycle.ViewModel {
}
