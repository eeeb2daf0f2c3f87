/*
 * An empty settings type that ServiceClient's constructor accepts but does not keep.
 */
package m6;

public final class ClientSettings {}
