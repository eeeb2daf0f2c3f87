/*
 * Mutable HMAC parameter holder: callers fill the public fields, then build requires keySize of at
 * least 16 and tagSize from 10 up to the hash's outputSize, otherwise throwing
 * GeneralSecurityException. hashType must be set first because its outputSize is read.
 */
package support;

import java.security.GeneralSecurityException;
import mac.HashType;
import mac.HmacParams;
import mac.MacVariant;

public final class ParamsBuilder {
  // Kind 7 builds HMAC parameters, the only kind in use.
  public final int kind;
  public int keySize;
  public int tagSize;
  public HashType hashType;
  public MacVariant variant;

  public ParamsBuilder(int kind) {
    this.kind = kind;
  }

  public HmacParams build() throws GeneralSecurityException {
    if (keySize < 16) {
      throw new GeneralSecurityException("HMAC keys need at least 16 bytes");
    }
    if (tagSize < 10 || tagSize > hashType.outputSize) {
      throw new GeneralSecurityException("Invalid tag size " + tagSize + " for " + hashType);
    }
    return new HmacParams(keySize, tagSize, hashType, variant);
  }
}
