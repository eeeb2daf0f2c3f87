/*
 * Parses a serialization into a KeyObject, with the same signature as KeyParsing.
 */
package keys;

import java.security.GeneralSecurityException;

public interface ParametersParsing {
  crypto.KeyObject parse(Serialization serialization) throws GeneralSecurityException;
}
