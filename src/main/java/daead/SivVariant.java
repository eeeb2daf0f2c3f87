/*
 * The three SIV variants; SivSerialization maps LEGACY prefixes onto CRUNCHY.
 */
package daead;

public enum SivVariant {
  TINK, CRUNCHY, NO_PREFIX
}
