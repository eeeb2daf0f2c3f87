package c8;

import com.google.firebase.components.ComponentRegistrar;
import java.util.List;

/** Turns a registrar's components into the ones that get registered. */
public interface ComponentRegistrarProcessor {
  /**
   * Returns the components to register for one registrar.
   */
  List<Component> processRegistrar(ComponentRegistrar registrar);
}
