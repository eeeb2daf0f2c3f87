/*
 * The three ChaCha variants; only NO_PREFIX keys are built without an ID requirement.
 */
package aead;

public enum ChaChaVariant {
  TINK, CRUNCHY, NO_PREFIX
}
