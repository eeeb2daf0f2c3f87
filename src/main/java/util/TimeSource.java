package util;

/** A clock. */
public interface TimeSource {
}
