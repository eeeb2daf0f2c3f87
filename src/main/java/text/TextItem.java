/*
 * Marker interface that declares no methods and serves only as a type.
 */
package text;

public interface TextItem {
}
