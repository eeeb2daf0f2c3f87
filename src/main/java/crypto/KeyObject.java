package crypto;

import java.security.GeneralSecurityException;
import telemetry.client.SecretData;

// A parsed key: its parameters (just the variant for the ChaCha keys), bytes and ID.
public final class KeyObject {
  public final Object parameters;
  public final SecretData keyMaterial;
  public final Integer idRequirement;

  // A key with an output prefix (any variant but NO_PREFIX) needs an ID requirement.
  public KeyObject(Object parameters, int keySize, boolean prefixed,
      SecretData keyMaterial, Integer idRequirement) throws GeneralSecurityException {
    // The size is checked first, so wrong-size bytes are reported before any ID mismatch.
    if (keyMaterial.size() != keySize) {
      throw new GeneralSecurityException("Key bytes don't match the key size " + keySize);
    }
    // A TINK variant with a null ID throws, and so does a NO_PREFIX variant with ID 5.
    if (prefixed != (idRequirement != null)) {
      throw new GeneralSecurityException("ID requirement doesn't match the prefix");
    }
    this.parameters = parameters;
    this.keyMaterial = keyMaterial;
    this.idRequirement = idRequirement;
  }
}
