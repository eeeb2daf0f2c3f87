package app.core;

import id.o_2;

import ne.l_2;

import app.core.e_2;
import app.core.f_2;

/**
 * Holds a value that passed its checks so far. A check that fails yields a failed result carrying
 * the value, tag, message, logger and verification mode instead of this instance.
 */
public final class ValidatedValue extends if_.b_2 {
  public final Object value;
  public final String tag;
  public final int verificationMode;
  public final f_2 logger;

  /**
   * The tag is always "h" whatever is passed in; value and verificationMode are checked before any
   * field is set.
   */
  public ValidatedValue(final Object value, final int verificationMode,
      final f_2 logger) {
    super();
    rd.d_2.B(value, "value");
    o_2.u(verificationMode, "verificationMode");
    this.value = value;
    this.tag = "h";
    this.verificationMode = verificationMode;
    this.logger = logger;
  }

  @Override
  public final Object j() {
    return value;
  }

  @Override
  public final if_.b_2 O(final String message, final l_2 validator) {
    // The validator must return a Boolean; any other result type fails the cast here.
    final var valid = (Boolean) validator.invoke(value);
    if (valid.booleanValue()) {
      return this;
    }
    // A failed check keeps the original value and tag, so later checks and logging still see what
    // was rejected.
    return new e_2(value, tag, message, logger, verificationMode);
  }
}
