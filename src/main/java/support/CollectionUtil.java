package support;

import java.util.AbstractList;
import java.util.List;

public final class CollectionUtil {
  /** A view of {@code list} with each element mapped through {@code mapping}. */
  public static List<Object> transform(final util.Mapping mapping, final List<?> list) {
    // The view is lazy: every get maps again, and changes to list show through.
    return new AbstractList<>() {
      @Override
      public Object get(final int index) {
        return mapping.apply(list.get(index));
      }

      @Override
      public int size() {
        return list.size();
      }
    };
  }
}
