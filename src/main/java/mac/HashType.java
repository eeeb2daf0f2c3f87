/*
 * Hash functions with their output sizes in bytes; for example, SHA256 gives 32.
 */
package mac;

public enum HashType {
  SHA1(20), SHA224(28), SHA256(32), SHA384(48), SHA512(64);

  public final int outputSize;

  HashType(int outputSize) {
    this.outputSize = outputSize;
  }
}
