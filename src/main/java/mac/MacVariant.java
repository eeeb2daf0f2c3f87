/*
 * The output prefix variants a MAC key may use; the proto's RAW type appears here as NO_PREFIX.
 */
package mac;

public enum MacVariant {
  TINK, CRUNCHY, LEGACY, NO_PREFIX
}
