/*
 * An immutable record of a CMAC key size, tag size and output variant.
 */
package mac;

public record CmacParams(int keySize, int tagSize, MacVariant variant) {
}
