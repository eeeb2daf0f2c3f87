/*
 * Immutable major.minor.patch version with an optional pre-release label. Ordering compares a
 * lazily built BigInteger from each version. Equality and hashing use only the three numbers, so
 * 1.0.0-a equals 1.0.0. toString appends the label after a dash only when it is not blank.
 */
package app.core;

import java.math.BigInteger;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class Version implements Comparable {
  public static final Version MINOR_ONE;
  public final int major;
  public final int minor;
  public final int patch;
  public final String preRelease;
  public final be.Lazy bigInteger;

  static {
    new Version(0, 0, 0, "");
    MINOR_ONE = new Version(0, 1, 0, "");
    new Version(1, 0, 0, "");
  }

  public Version(final int major, final int minor, final int patch,
      final String preRelease) {
    this.major = major;
    this.minor = minor;
    this.patch = patch;
    this.preRelease = preRelease;
    // Lazily computed numeric form used for ordering
    bigInteger = new be.Lazy(new w0.Initializer(4, this));
  }

  @Override
  public int compareTo(final Object other) {
    // The cast comes first, so a null argument reaches the null check, while an argument of any
    // other type fails here with ClassCastException.
    final var version = (Version) other;
    Intrinsics.checkNotNullParameter(version, "other");
    return ((BigInteger) bigInteger.getValue()).compareTo(
        (BigInteger) version.bigInteger.getValue());
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof Version version)) return false;
    return major == version.major && minor == version.minor && patch
        == version.patch;
  }

  @Override
  public int hashCode() {
    // Same fields as equals, so equal versions hash alike; for 0.1.0 the hash is (17*31+0)*31+1
    // then *31+0, giving 506,478.
    final var factor = 31;
    var hash = 17;
    hash = factor * hash + major;
    hash = factor * hash + minor;
    hash = factor * hash + patch;
    return hash;
  }

  @Override
  public String toString() {
    // For 1.2.3 with label "rc" this gives "1.2.3-rc"; a blank label such as " " is dropped,
    // giving "1.2.3".
    return major + "." + minor + "." + patch + (StringsKt.isBlank(preRelease)
        ? ""
        : Intrinsics.stringPlus("-", preRelease));
  }
}
