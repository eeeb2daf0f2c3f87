/*
 * Holds the PlayerInternal it is built with in a public final field.
 */
package p1;

public final class Player {
  public final PlayerInternal internalPlayer;

  public Player(final PlayerInternal internalPlayer) {
    this.internalPlayer = internalPlayer;
  }
}
