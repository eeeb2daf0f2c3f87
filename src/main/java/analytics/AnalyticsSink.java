/*
 * Declares no methods; it only marks types as analytics sinks.
 */
package analytics;

public interface AnalyticsSink {
}
