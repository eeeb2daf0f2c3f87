package c8;

import components.InstanceFactory;
import java.util.Set;

/** A component. */
public final class b_2 {
  public final String a;
  public final Set<Class<?>> b;
  public final Set<Class<?>> c;
  public final int d;
  public final int e;
  public final InstanceFactory f;
  public final Set<Class<?>> g;

  public b_2(final String name, final Set<Class<?>> provided,
      final Set<Class<?>> dependencies, final int instantiation, final int type,
      final InstanceFactory factory, final Set<Class<?>> publishedEvents) {
    a = name;
    b = provided;
    c = dependencies;
    d = instantiation;
    e = type;
    f = factory;
    g = publishedEvents;
  }
}
