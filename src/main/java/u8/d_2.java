package u8;

import android.os.Trace;
import components.InstanceFactory;
import inject.ComponentLookup;

public final class d_2 implements InstanceFactory {
  public final int kind;
  public final c8.b_2 component;
  public final String name;

  public d_2(final int kind, final c8.b_2 component, final String name) {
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
          return component.f.create(lookup);
        } finally {
          Trace.endSection();
        }
      default:
        throw new IllegalStateException("kind " + kind);
    }
  }
}
