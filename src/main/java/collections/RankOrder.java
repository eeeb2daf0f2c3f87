package collections;

import java.util.Comparator;

/** Orders by the first of its comparators that tells two objects apart. */
public final class RankOrder implements Comparator<Object> {
  private final Comparator<Object>[] ranks;

  @SafeVarargs
  public RankOrder(final Comparator<Object>... ranks) {
    // The array is kept as given, not copied.
    this.ranks = ranks;
  }

  @Override
  public int compare(final Object a, final Object b) {
    // A tie falls to the next comparator; with none, or all tied, the objects compare equal.
    for (final var rank : ranks) {
      final var result = rank.compare(a, b);
      if (result != 0) {
        return result;
      }
    }
    return 0;
  }
}
