/*
 * Pairs a key size with a GCM-SIV variant in an immutable record.
 */
package aead;

public record GcmSivParameters(int keySize, GcmSivVariant variant) {
}
