/*
 * An immutable record of an HMAC key size, tag size, hash type and variant.
 */
package mac;

public record HmacParams(int keySize, int tagSize, HashType hashType,
    MacVariant variant) {
}
