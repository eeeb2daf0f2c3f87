/*
 * The three XChaCha variants; only NO_PREFIX keys are built without an ID requirement.
 */
package aead;

public enum XChaChaVariant {
  TINK, CRUNCHY, NO_PREFIX
}
