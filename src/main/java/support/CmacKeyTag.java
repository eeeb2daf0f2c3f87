/*
 * Empty marker type; one KeyBuilder constructor takes it.
 */
package support;

public final class CmacKeyTag {
}
