/*
 * Holds a codec's name as a single public final field.
 */
package codec;

public final class CodecInfo {
  public final String name;

  public CodecInfo(final String name) {
    this.name = name;
  }
}
