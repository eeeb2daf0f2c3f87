package app.core;

import ne.l_2;

/** The result of a failed check: later checks are ignored, and j() acts by the mode. */
public final class e_2 extends if_.b_2 {
  public final Object value;
  public final String tag;
  public final String message;
  public final f_2 logger;
  public final int verificationMode;

  public e_2(final Object value, final String tag, final String message,
      final f_2 logger, final int verificationMode) {
    this.value = value;
    this.tag = tag;
    this.message = message;
    this.logger = logger;
    this.verificationMode = verificationMode;
  }

  @Override
  public if_.b_2 O(final String message, final l_2 check) {
    return this;
  }

  @Override
  public Object j() {
    final var text = message + " value: " + value;
    switch (verificationMode) {
      case 1:
        throw new IllegalStateException(text);
      case 2:
        logger.log(tag, text);
        return null;
      default:
        return null;
    }
  }
}
