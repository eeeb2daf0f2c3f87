/*
 * Pairs a key size with an SIV variant in an immutable record.
 */
package daead;

public record SivParams(int keySize, SivVariant variant) {
}
