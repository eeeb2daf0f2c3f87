/*
 * Empty marker type; one KeyBuilder constructor takes an instance.
 */
package support;

public final class CmacParamsTag {
}
