/*
 * Holds one Disposable in a final field and never calls release on it itself.
 */
package playback;

public final class ResourceHolder {
  public final listeners.Disposable resource;

  public ResourceHolder(final listeners.Disposable resource) {
    this.resource = resource;
  }
}
