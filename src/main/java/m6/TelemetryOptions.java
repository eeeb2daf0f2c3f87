/*
 * Holds one string API key, stored exactly as given.
 */
package m6;

public final class TelemetryOptions {
  public final String apiKey;

  public TelemetryOptions(final String apiKey) {
    this.apiKey = apiKey;
  }
}
