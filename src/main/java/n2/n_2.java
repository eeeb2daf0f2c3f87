package n2;

/** A track output that discards what it is given. */
public final class n_2 implements e0_2 {
}
