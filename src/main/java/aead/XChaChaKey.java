/*
 * Builds a 32-byte XChaCha key object; KeyObject requires an ID exactly when the variant adds an
 * output prefix, meaning any variant but NO_PREFIX.
 */
package aead;

import crypto.KeyObject;
import java.security.GeneralSecurityException;
import telemetry.client.SecretData;

public final class XChaChaKey {
  public static KeyObject create(XChaChaVariant variant, SecretData keyMaterial,
      Integer idRequirement) throws GeneralSecurityException {
    return new KeyObject(variant, 32, variant != XChaChaVariant.NO_PREFIX, keyMaterial,
        idRequirement);
  }
}
