package n2;

/** A track output. */
public interface e0_2 {
}
