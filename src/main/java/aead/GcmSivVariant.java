/*
 * Names the three output variants a GCM-SIV parameter record can carry.
 */
package aead;

public enum GcmSivVariant {
  TINK, CRUNCHY, NO_PREFIX
}
