/*
 * Carries a pending call, an int generation and its client through a Handler message.
 */
package l6;

public record QueuedCall(PendingCall call, int generation, k6.ApiClient client) {}
