/*
 * Builds one component instance, pulling what it needs from the given lookup.
 */
package components;

public interface InstanceFactory {
  Object create(inject.ComponentLookup lookup);
}
