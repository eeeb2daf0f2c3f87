/*
 * A SubtitleParser with no behaviour of its own that only stores an int kind.
 */
package h;

public final class Mp4WebvttParser implements i3.SubtitleParser {
  public final int kind;

  public Mp4WebvttParser(final int kind) {
    this.kind = kind;
  }
}
