/*
 * For kind 1, creates the component through its own factory inside an Android trace section
 * labelled with name; any other kind throws IllegalStateException.
 */
package u8;

import android.os.Trace;
import components.InstanceFactory;
import inject.ComponentLookup;

public final class TracingFactory implements InstanceFactory {
  public final int kind;
  public final c8.Component component;
  public final String name;

  public TracingFactory(final int kind, final c8.Component component, final String name) {
    this.kind = kind;
    this.component = component;
    this.name = name;
  }

  @Override
  public Object create(final ComponentLookup lookup) {
    switch (kind) {
      case 1:
        Trace.beginSection(name);
        try {
          return component.factory.create(lookup);
        } finally {
          // Ending the section in finally keeps begin and end paired even when the wrapped factory
          // throws.
          Trace.endSection();
        }
      default:
        throw new IllegalStateException("kind " + kind);
    }
  }
}
