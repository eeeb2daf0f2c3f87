/*
 * Packs the owner, cast to app.core.Version, into one BigInteger built from its major, minor and
 * patch fields.
 */
package w0;

import java.math.BigInteger;

public final class Initializer {
  public final int kind;
  public final Object owner;

  public Initializer(final int kind, final Object owner) {
    this.kind = kind;
    this.owner = owner;
  }

  public Object invoke() {
    switch (kind) {
      default:
        // Kind 4: major, minor and patch each take 32 bits of one number.
        final var version = (app.core.Version) owner;
        // The switch has only a default branch, so every kind comes here; 1.2.3 gives 2^64 +
        // 2·2^32 + 3.
        return BigInteger.valueOf(version.major).shiftLeft(32)
            .add(BigInteger.valueOf(version.minor)).shiftLeft(32)
            .add(BigInteger.valueOf(version.patch));
    }
  }
}
