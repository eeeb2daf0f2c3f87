/*
 * Wraps a single KeyParsing instance, exposed through the final parser field.
 */
package keys;

public final class ParserHandle {
  public final KeyParsing parser;

  public ParserHandle(KeyParsing parser) {
    this.parser = parser;
  }
}
