package collections;

import java.util.Comparator;

/** Orders objects by the comparable value that a mapping gives each. */
public final class ValueOrder implements Comparator<Object> {
  private final util.Mapping mapping;

  public ValueOrder(final util.Mapping mapping) {
    this.mapping = mapping;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int compare(final Object a, final Object b) {
    // Maps both objects on every compare; their values must be comparable with each other, or a
    // ClassCastException is thrown.
    return ((Comparable<Object>) mapping.apply(a)).compareTo(mapping.apply(b));
  }
}
