package x7;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import javax.crypto.NoSuchPaddingException;

/** Makes a crypto engine of an algorithm. */
public interface EngineFactory {
  /**
   * Implementations throw either checked exception when the algorithm cannot be made.
   */
  Object getInstance(String algorithm, Provider provider)
      throws NoSuchAlgorithmException, NoSuchPaddingException;
}
