/*
 * Thrown by the backend client for unexpected reply codes, always with one fixed message.
 */
package app.task;

public final class InstallationsException extends Exception {
  public InstallationsException() {
    super("Bad configuration: the installations backend refused the request");
  }
}
