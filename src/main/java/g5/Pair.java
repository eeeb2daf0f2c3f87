package g5;

/** A holder of two values and a kind. */
public final class Pair {
  /**
   * The fields are final, but the objects they refer to may change.
   */
  public final Object first;
  public final Object second;
  public final int kind;

  public Pair(final Object first, final Object second, final int kind) {
    this.first = first;
    this.second = second;
    this.kind = kind;
  }
}
