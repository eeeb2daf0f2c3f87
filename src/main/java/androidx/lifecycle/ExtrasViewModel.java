/*
 * A concrete view model that adds nothing to the abstract ViewModel base.
 */
package androidx.lifecycle;

public final class ExtrasViewModel extends ViewModel {
}
