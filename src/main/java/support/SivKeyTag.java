/*
 * Empty marker type passed to one of KeyBuilder's constructors.
 */
package support;

public final class SivKeyTag {
}
