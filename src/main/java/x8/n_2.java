package x8;

/** A provider. */
public interface n_2 {
  Object get();
}
