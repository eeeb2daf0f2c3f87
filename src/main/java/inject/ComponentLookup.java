package inject;

import java.util.Set;

/** Gives a component what it depends on. */
public interface ComponentLookup {
  <T> T get(Class<T> type);

  <T> Set<T> setOf(Class<T> type);
}
