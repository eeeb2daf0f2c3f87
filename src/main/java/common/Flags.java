package common;

/** The events of one listener iteration. */
public final class Flags {
}
