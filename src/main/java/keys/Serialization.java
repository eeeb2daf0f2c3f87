/*
 * A marker interface with no methods, implemented by serialized forms such as SerializedKey.
 */
package keys;

public interface Serialization {
}
