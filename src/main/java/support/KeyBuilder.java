/*
 * Assembles either CMAC parameters or a KeyObject for GCM-SIV, SIV, CMAC or HMAC from state that
 * callers place in the public fields and setters. The tag-typed constructors keep nothing, so
 * every build call depends only on what was set before it. buildCmacParameters casts prefixSetting
 * to MacVariant, but the key builders cast it to Integer as the ID requirement, so its runtime
 * type must suit the method called. The key builders take the size from parameters, not from
 * setKeySize, and count any variant other than NO_PREFIX as prefixed.
 */
package support;

import aead.GcmSivParameters;
import aead.GcmSivVariant;
import crypto.KeyObject;
import daead.SivParams;
import daead.SivVariant;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import mac.CmacParams;
import mac.HmacParams;
import mac.MacVariant;
import telemetry.client.SecretData;

// Builds the key or parameters of the type of its constructor's tag.
public final class KeyBuilder {
  public Object parameters;
  public SecretData keyMaterial;
  // The ID requirement of a key; the variant of CMAC parameters.
  public Object prefixSetting;
  private int keySize;
  private int tagSize;

  public KeyBuilder(unnamed.GcmSivKeyTag tag) {
  }

  public KeyBuilder(SivKeyTag tag) {
  }

  public KeyBuilder(CmacParamsTag tag) {
  }

  public KeyBuilder(CmacKeyTag tag) {
  }

  public KeyBuilder(HmacKeyTag tag) {
  }

  public void setKeySize(int keySize) {
    this.keySize = keySize;
  }

  public void setTagSize(int tagSize) {
    this.tagSize = tagSize;
  }

  public CmacParams buildCmacParameters() throws GeneralSecurityException {
    // Only 16 or 32 pass; 24 throws InvalidAlgorithmParameterException before the tag size is
    // looked at.
    if (keySize != 16 && keySize != 32) {
      throw new InvalidAlgorithmParameterException("Invalid AES-CMAC key size " + keySize);
    }
    // Tags 10 through 16 inclusive pass; 9 or 17 throw a plain GeneralSecurityException.
    if (tagSize < 10 || tagSize > 16) {
      throw new GeneralSecurityException("Invalid AES-CMAC tag size " + tagSize);
    }
    return new CmacParams(keySize, tagSize, (MacVariant) prefixSetting);
  }

  public KeyObject buildGcmSivKey() throws GeneralSecurityException {
    final var params = (GcmSivParameters) parameters;
    return build(params.keySize(), params.variant() != GcmSivVariant.NO_PREFIX);
  }

  public KeyObject buildSivKey() throws GeneralSecurityException {
    final var params = (SivParams) parameters;
    return build(params.keySize(), params.variant() != SivVariant.NO_PREFIX);
  }

  public KeyObject buildCmacKey() throws GeneralSecurityException {
    final var params = (CmacParams) parameters;
    return build(params.keySize(), params.variant() != MacVariant.NO_PREFIX);
  }

  public KeyObject buildHmacKey() throws GeneralSecurityException {
    final var params = (HmacParams) parameters;
    return build(params.keySize(), params.variant() != MacVariant.NO_PREFIX);
  }

  private KeyObject build(int keySize, boolean prefixed) throws GeneralSecurityException {
    return new KeyObject(parameters, keySize, prefixed, keyMaterial, (Integer) prefixSetting);
  }
}
