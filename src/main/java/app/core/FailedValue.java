/*
 * Keeps the failed value with its tag, message, logger and mode. require hands back this same
 * object, so every later check in a chain is skipped, and result builds one text and throws, logs
 * or stays silent by the mode.
 */
package app.core;

import kotlin.jvm.functions.Function1;

/** The result of a failed check: later checks are ignored, and result() acts by the mode. */
public final class FailedValue extends if_.CheckedValue {
  public final Object value;
  public final String tag;
  public final String message;
  public final Logger logger;
  public final int verificationMode;

  public FailedValue(final Object value, final String tag, final String message,
      final Logger logger, final int verificationMode) {
    this.value = value;
    this.tag = tag;
    this.message = message;
    this.logger = logger;
    this.verificationMode = verificationMode;
  }

  @Override
  public if_.CheckedValue require(final String message, final Function1 check) {
    return this;
  }

  @Override
  public Object result() {
    // For message "too long" and value 42 the text reads "too long value: 42".
    final var text = message + " value: " + value;
    switch (verificationMode) {
      case 1:
        throw new IllegalStateException(text);
      case 2:
        logger.log(tag, text);
        // Mode 2 still returns null after logging, so the return alone doesn't tell it apart from
        // the silent modes.
        return null;
      default:
        return null;
    }
  }
}
