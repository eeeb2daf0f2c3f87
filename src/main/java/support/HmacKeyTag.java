/*
 * Empty marker type accepted by one of KeyBuilder's constructors.
 */
package support;

public final class HmacKeyTag {
}
