/*
 * Pairs an int kind with a boolean enabled value, both fixed at construction.
 */
package p1;

public final class FlagMessage {
  public final int kind;
  public final boolean enabled;

  public FlagMessage(final int kind, final boolean enabled) {
    this.kind = kind;
    this.enabled = enabled;
  }
}
