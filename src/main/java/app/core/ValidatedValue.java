package app.core;

import id.EnumParameters;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a value that passed its checks so far. A check that fails yields a failed result carrying
 * the value, tag, message, logger and verification mode instead of this instance.
 */
public final class ValidatedValue extends if_.CheckedValue {
  public final Object value;
  public final String tag;
  public final int verificationMode;
  public final Logger logger;

  /**
   * The tag is always "h" whatever is passed in; value and verificationMode are checked before any
   * field is set.
   */
  public ValidatedValue(final Object value, final int verificationMode,
      final Logger logger) {
    Intrinsics.checkNotNullParameter(value, "value");
    EnumParameters.checkNotNull(verificationMode, "verificationMode");
    this.value = value;
    this.tag = "h";
    this.verificationMode = verificationMode;
    this.logger = logger;
  }

  @Override
  public final Object result() {
    return value;
  }

  @Override
  public final if_.CheckedValue require(final String message, final Function1 validator) {
    // The validator must return a Boolean; any other result type fails the cast here.
    final var valid = (Boolean) validator.invoke(value);
    if (valid.booleanValue()) {
      return this;
    }
    // A failed check keeps the original value and tag, so later checks and logging still see what
    // was rejected.
    return new FailedValue(value, tag, message, logger, verificationMode);
  }
}
