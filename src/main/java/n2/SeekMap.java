package n2;

/** A seek map. */
public interface SeekMap {
}
