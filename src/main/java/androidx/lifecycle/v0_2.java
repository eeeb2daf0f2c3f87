package androidx.lifecycle;

/** A view model. */
public abstract class v0_2 {
}
