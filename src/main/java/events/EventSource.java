/*
 * Declares no methods; it only marks types as event sources.
 */
package events;

public interface EventSource {
}
