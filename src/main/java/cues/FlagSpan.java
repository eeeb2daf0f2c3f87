package cues;

/** Marks text set horizontally within vertical text; it has no values. */
public final class FlagSpan {
  @Override
  public boolean equals(final Object o) {
    // All instances are equal, since the span has no values.
    return o instanceof FlagSpan;
  }

  @Override
  public int hashCode() {
    // All instances are equal, so all share one hash code.
    return 1;
  }
}
