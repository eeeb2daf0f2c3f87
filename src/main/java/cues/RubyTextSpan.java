/*
 * Holds ruby text and its position, plus a string key for each. Equality compares the text content
 * and the position, and the hash uses the same two values.
 */
package cues;

import java.util.Objects;

/** Ruby text over the spanned text. */
public final class RubyTextSpan {
  public static final String KEY_TEXT = "text";
  public static final String KEY_POSITION = "position";

  public final String text;
  public final int position;

  public RubyTextSpan(final String text, final int position) {
    this.text = text;
    this.position = position;
  }

  @Override
  public boolean equals(final Object o) {
    return o instanceof RubyTextSpan s && text.equals(s.text) && position == s.position;
  }

  @Override
  public int hashCode() {
    return Objects.hash(text, position);
  }
}
