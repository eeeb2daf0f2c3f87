/*
 * Bundles an API's name, the builder of its service client, and the key ApiManager uses for it.
 */
package k6;

public final class Api {
  public final String name;
  public final ClientBuilder builder;
  public final ApiKey key;

  public Api(final String name, final ClientBuilder builder, final ApiKey key) {
    this.name = name;
    this.builder = builder;
    this.key = key;
  }
}
