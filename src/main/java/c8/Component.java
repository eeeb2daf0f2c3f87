/*
 * Describes one component with final fields: the classes it provides, depends on and publishes as
 * events, two int codes for instantiation and type, and the factory that builds it.
 */
package c8;

import components.InstanceFactory;
import java.util.Set;

/** A component. */
public final class Component {
  public final String name;
  public final Set<Class<?>> providedInterfaces;
  public final Set<Class<?>> dependencies;
  public final int instantiation;
  public final int type;
  /**
   * Called with a component lookup, from which it takes what the instance needs.
   */
  public final InstanceFactory factory;
  public final Set<Class<?>> publishedEvents;

  public Component(final String name, final Set<Class<?>> providedInterfaces,
      final Set<Class<?>> dependencies, final int instantiation, final int type,
      final InstanceFactory factory, final Set<Class<?>> publishedEvents) {
    this.name = name;
    this.providedInterfaces = providedInterfaces;
    this.dependencies = dependencies;
    this.instantiation = instantiation;
    this.type = type;
    this.factory = factory;
    this.publishedEvents = publishedEvents;
  }
}
