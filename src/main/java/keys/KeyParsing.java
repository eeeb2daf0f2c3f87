/*
 * Parses a key serialization into a KeyObject, throwing GeneralSecurityException when parsing
 * fails.
 */
package keys;

import java.security.GeneralSecurityException;

public interface KeyParsing {
  crypto.KeyObject parse(Serialization serialization) throws GeneralSecurityException;
}
