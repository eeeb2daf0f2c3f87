/*
 * Runs three demos in turn: a string checked against two rules with a callback that prints what
 * gets logged, two versions compared with only the sign of the result printed, and the vendor API
 * level queried from WindowApiLevel.
 */
import app.core.ValidatedValue;
import app.core.Version;
import app.core.WindowApiLevel;

public final class Example {
  public static void main(final String[] args) {
    final var checked = new ValidatedValue("user@example.org", 2,
        (tag, message) -> System.out.println("logged [" + tag + "] " + message))
        .require("has an @", v -> ((String) v).contains("@"))
        .require("is short", v -> ((String) v).length() < 8);
    System.out.println("checked value: " + checked.result());

    final var current = new Version(1, 2, 3, "");
    final var next = new Version(1, 10, 0, "rc1");
    // Integer.signum reduces compareTo's result to -1, 0 or 1, so only the order of the two
    // versions is printed.
    System.out.println(current + " vs " + next + ": " + Integer.signum(current.compareTo(next)));

    System.out.println("window extensions vendor level: " + WindowApiLevel.queryVendorApiLevel());
  }
}
