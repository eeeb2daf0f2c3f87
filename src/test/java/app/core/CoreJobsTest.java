/*
 * Tests small core types: the messages of AudioTrackException, how ValidatedValue reacts to failed
 * checks in each mode, how Version orders, compares and prints, and how the window vendor API
 * level is read from a system property.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public final class CoreJobsTest {
  @Test
  public void audioTrackExceptionMessages() {
    assertEquals("wakelock requires a foreground activity",
        new AudioTrackException().getMessage());
    // The two-argument form takes the actual value first: 9 appears after "got" and 5 after
    // "expected".
    assertEquals("Unexpected audio track timestamp discontinuity: expected 5, got 9",
        new AudioTrackException(9, 5).getMessage());
    assertEquals("boom", new AudioTrackException("boom").getMessage());
    assertThrows(NullPointerException.class, () -> new AudioTrackException((String) null));
  }

  @Test
  public void validatedValuePassesAndFailsByMode() {
    final var value = new ValidatedValue("abc", 1, null);
    // In mode 1 a passing check returns the same instance, and result yields the wrapped value.
    assertSame(value, value.require("not empty", v -> !((String) v).isEmpty()));
    assertEquals("abc", value.result());

    final List<String> logged = new ArrayList<>();
    // Mode 2 sends the failure to the logger exactly once, with tag h, a message starting with the
    // check name and containing the value. It then becomes a FailedValue on which later checks are
    // skipped and result is null.
    final var failed = new ValidatedValue("abc", 2, (tag, message) -> logged.add(tag + "|" + message))
        .require("too long", v -> ((String) v).length() < 2);
    final var result = (FailedValue) failed;
    assertEquals("abc", result.value);
    assertEquals("h", result.tag);
    assertEquals("too long", result.message);
    assertSame(failed, failed.require("later", v -> true));
    assertNull(failed.result());
    assertEquals(1, logged.size());
    assertTrue(logged.get(0).startsWith("h|too long") && logged.get(0).contains("abc"));

    // In mode 1 a failed check throws only when result is called, and the message names both the
    // check and the value.
    final var strict = new ValidatedValue("abc", 1, null).require("too long", v -> false);
    final var error = assertThrows(IllegalStateException.class, strict::result);
    assertTrue(error.getMessage().contains("too long") && error.getMessage().contains("abc"));

    // Mode 3 fails quietly: no logger is needed, nothing is thrown, and result is null.
    assertNull(new ValidatedValue("abc", 3, null).require("quiet", v -> false).result());
  }

  @Test
  public void validatedValueRejectsNullValueAndModeZero() {
    assertThrows(NullPointerException.class, () -> new ValidatedValue(null, 1, null));
    assertThrows(NullPointerException.class, () -> new ValidatedValue("x", 0, null));
  }

  @Test
  public void versionOrdersByNumberAndComparesWithoutPreRelease() {
    final var small = new Version(1, 2, 3, "");
    final var large = new Version(1, 10, 0, "rc");
    // Versions order numerically, not as text, so minor 2 sorts before minor 10.
    assertTrue(small.compareTo(large) < 0);
    assertTrue(large.compareTo(small) > 0);
    // equals and hashCode ignore the pre-release label, so 1.2.3-beta equals 1.2.3.
    assertEquals(new Version(1, 2, 3, "beta"), small);
    assertEquals(new Version(1, 2, 3, "beta").hashCode(), small.hashCode());
    assertEquals(506478, Version.MINOR_ONE.hashCode());
    assertEquals("1.2.3", small.toString());
    // A label of spaces only is left out of toString, just like an empty one.
    assertEquals("1.2.3", new Version(1, 2, 3, "  ").toString());
    assertEquals("1.10.0-rc", large.toString());
    assertThrows(NullPointerException.class, () -> small.compareTo(null));
  }

  @Test
  public void windowApiLevelReadsVendorLevelOrZero() {
    // The property is cleared before and after so that no other test sees it; when it is absent
    // the level reads 0.
    System.clearProperty("window.extensions.vendorApiLevel");
    assertEquals(0, WindowApiLevel.queryVendorApiLevel());
    System.setProperty("window.extensions.vendorApiLevel", "6");
    try {
      assertEquals(6, WindowApiLevel.queryVendorApiLevel());
    } finally {
      System.clearProperty("window.extensions.vendorApiLevel");
    }
  }
}
