package e1;

/** The creation extras handed to a view-model factory. */
public final class CreationExtras {
}
