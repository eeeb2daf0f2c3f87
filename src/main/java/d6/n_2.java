package d6;

/** The event store's schema. */
public final class n_2 {
  public static final int t = 1;
}
