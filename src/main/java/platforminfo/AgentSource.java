/*
 * A marker interface with no methods.
 */
package platforminfo;

public interface AgentSource {
}
