/*
 * Describes one subtitle cue in final fields: text with its two alignments or a bitmap, line and
 * position with their types and anchors, the sizes, window colour, vertical type and shear, plus a
 * string key per field. equals compares every field, while hashCode hashes the text only as a
 * string and leaves out the bitmap.
 */
package cues;

import android.graphics.Bitmap;
import android.text.Layout;

import java.util.Objects;

/** A subtitle cue: text or a bitmap, and where and how to show it. */
public final class TextCue {
  /**
   * The key strings match the field names, and the bitmap has a second key, bitmapBytes.
   */
  public static final String KEY_TEXT = "text";
  public static final String KEY_SPANS = "spans";
  public static final String KEY_TEXT_ALIGNMENT = "textAlignment";
  public static final String KEY_MULTI_ROW_ALIGNMENT = "multiRowAlignment";
  public static final String KEY_BITMAP_PARCELABLE = "bitmap";
  public static final String KEY_BITMAP_BYTES = "bitmapBytes";
  public static final String KEY_LINE = "line";
  public static final String KEY_LINE_TYPE = "lineType";
  public static final String KEY_LINE_ANCHOR = "lineAnchor";
  public static final String KEY_POSITION = "position";
  public static final String KEY_POSITION_ANCHOR = "positionAnchor";
  public static final String KEY_TEXT_SIZE_TYPE = "textSizeType";
  public static final String KEY_TEXT_SIZE = "textSize";
  public static final String KEY_SIZE = "size";
  public static final String KEY_BITMAP_HEIGHT = "bitmapHeight";
  public static final String KEY_WINDOW_COLOR_SET = "windowColorSet";
  public static final String KEY_WINDOW_COLOR = "windowColor";
  public static final String KEY_VERTICAL_TYPE = "verticalType";
  public static final String KEY_SHEAR_DEGREES = "shearDegrees";

  /**
   * equals and hashCode both handle a null text.
   */
  public final CharSequence text;
  public final Layout.Alignment textAlignment;
  public final Layout.Alignment multiRowAlignment;
  /**
   * Null when the cue has no bitmap; compared in equals but never hashed.
   */
  public final Bitmap bitmap;
  public final float line;
  public final int lineType;
  public final int lineAnchor;
  public final float position;
  public final int positionAnchor;
  public final int textSizeType;
  public final float textSize;
  public final float size;
  public final float bitmapHeight;
  public final boolean windowColorSet;
  public final int windowColor;
  public final int verticalType;
  public final float shearDegrees;

  public TextCue(final CharSequence text, final Layout.Alignment textAlignment,
      final Layout.Alignment multiRowAlignment, final Bitmap bitmap, final float line,
      final int lineType, final int lineAnchor, final float position,
      final int positionAnchor, final int textSizeType, final float textSize,
      final float size, final float bitmapHeight, final boolean windowColorSet,
      final int windowColor, final int verticalType, final float shearDegrees) {
    // Every argument is stored as given, with no checks and no copies, so a mutable CharSequence
    // or Bitmap passed in stays shared with the caller.
    this.text = text;
    this.textAlignment = textAlignment;
    this.multiRowAlignment = multiRowAlignment;
    this.bitmap = bitmap;
    this.line = line;
    this.lineType = lineType;
    this.lineAnchor = lineAnchor;
    this.position = position;
    this.positionAnchor = positionAnchor;
    this.textSizeType = textSizeType;
    this.textSize = textSize;
    this.size = size;
    this.bitmapHeight = bitmapHeight;
    this.windowColorSet = windowColorSet;
    this.windowColor = windowColor;
    this.verticalType = verticalType;
    this.shearDegrees = shearDegrees;
  }

  // Text compares with its spans; bitmaps by their pixels.
  @Override
  public boolean equals(final Object o) {
    return o instanceof TextCue c && Objects.equals(text, c.text)
        && textAlignment == c.textAlignment && multiRowAlignment == c.multiRowAlignment
        && (bitmap == null ? c.bitmap == null : c.bitmap != null && bitmap.sameAs(c.bitmap))
        && line == c.line && lineType == c.lineType && lineAnchor == c.lineAnchor
        && position == c.position && positionAnchor == c.positionAnchor
        && textSizeType == c.textSizeType && textSize == c.textSize && size == c.size
        && bitmapHeight == c.bitmapHeight && windowColorSet == c.windowColorSet
        && windowColor == c.windowColor && verticalType == c.verticalType
        && shearDegrees == c.shearDegrees;
  }

  @Override
  public int hashCode() {
    // String.valueOf reduces text to its characters, so texts that differ only in spans hash
    // alike; this still agrees with equals, which only adds conditions, and a null text hashes as
    // the string "null".
    return Objects.hash(String.valueOf(text), textAlignment, multiRowAlignment, line,
        lineType, lineAnchor, position, positionAnchor, textSizeType, textSize, size,
        bitmapHeight, windowColorSet, windowColor, verticalType, shearDegrees);
  }
}
