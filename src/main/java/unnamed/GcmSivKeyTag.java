/*
 * Empty marker type; one KeyBuilder constructor takes this type.
 */
package unnamed;

public final class GcmSivKeyTag {
}
