/*
 * Supplies an extractor's reflective Constructor, passing class lookup and reflection failures
 * through as checked exceptions.
 */
package extractor;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public interface ConstructorSource {
  Constructor getExtractorConstructor() throws ClassNotFoundException,
      IllegalAccessException, NoSuchMethodException, InvocationTargetException;
}
