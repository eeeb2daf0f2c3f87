/*
 * copyFrom clones the given array, and toByteArray returns a new clone on each call, so later
 * writes on either side never reach the held bytes.
 */
package telemetry.client;

import access.SecretAccess;

// Secret key bytes, held in a private copy.
public final class SecretData {
  private final byte[] bytes;

  private SecretData(byte[] bytes) {
    this.bytes = bytes;
  }

  public static SecretData copyFrom(byte[] bytes, SecretAccess access) {
    return new SecretData(bytes.clone());
  }

  public byte[] toByteArray(SecretAccess access) {
    return bytes.clone();
  }

  public int size() {
    return bytes.length;
  }
}
