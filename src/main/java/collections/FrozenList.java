/*
 * Both methods copy the elements first, so later changes to the source don't show in the returned
 * list.
 */
package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** Unmodifiable copies. */
public final class FrozenList {
  public static List<Object> copyOf(final Collection<?> items) {
    return Collections.unmodifiableList(new ArrayList<>(items));
  }

  public static List<Object> fromIterable(final Iterable<?> items) {
    final var copy = new ArrayList<Object>();
    // An Iterable offers no size or bulk copy, so elements are added one at a time.
    items.forEach(copy::add);
    return Collections.unmodifiableList(copy);
  }
}
