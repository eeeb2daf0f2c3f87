/*
 * Mutable holder whose build passes keySize and variant straight to SivParams.
 */
package support;

import daead.SivParams;
import daead.SivVariant;

public final class SivParamsBuilder {
  public int keySize;
  public SivVariant variant;

  public SivParams build() {
    return new SivParams(keySize, variant);
  }
}
