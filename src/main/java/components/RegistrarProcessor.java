/*
 * Turns a registrar into the raw list of components to register.
 */
package components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface RegistrarProcessor {
  List process(ComponentRegistrar componentRegistrar);
}
