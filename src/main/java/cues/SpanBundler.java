/*
 * Turns one span of a Spanned text into a Bundle holding its start, end and flags as read from the
 * text, plus the caller's type code and parameter bundle.
 */
package cues;

import android.os.Bundle;
import android.text.Spanned;

public final class SpanBundler {
  public static final String KEY_START = "start";
  public static final String KEY_END = "end";
  public static final String KEY_FLAGS = "flags";
  public static final String KEY_TYPE = "type";
  public static final String KEY_PARAMS = "params";

  public static Bundle bundleSpan(final Spanned spanned, final Object span,
      final int type, final Bundle params) {
    final var bundle = new Bundle();
    // getSpanStart and getSpanEnd return -1 for a span not attached to this text, and that -1 is
    // stored as is.
    bundle.putInt(KEY_START, spanned.getSpanStart(span));
    bundle.putInt(KEY_END, spanned.getSpanEnd(span));
    bundle.putInt(KEY_FLAGS, spanned.getSpanFlags(span));
    bundle.putInt(KEY_TYPE, type);
    bundle.putBundle(KEY_PARAMS, params);
    return bundle;
  }
}
