/*
 * Holds three int settings for emphasis marks, plus a string key for each. Equality and hashing
 * both go by all three values, so two spans with the same settings match in sets and maps.
 */
package cues;

import java.util.Objects;

/** Emphasis marks on the spanned text. */
public final class EmphasisSpan {
  public static final String KEY_MARK_SHAPE = "shape";
  public static final String KEY_MARK_FILL = "fill";
  public static final String KEY_POSITION = "position";

  public final int markShape;
  public final int markFill;
  public final int position;

  public EmphasisSpan(final int markShape, final int markFill, final int position) {
    this.markShape = markShape;
    this.markFill = markFill;
    this.position = position;
  }

  @Override
  public boolean equals(final Object o) {
    return o instanceof EmphasisSpan s && markShape == s.markShape
        && markFill == s.markFill && position == s.position;
  }

  @Override
  public int hashCode() {
    return Objects.hash(markShape, markFill, position);
  }
}
