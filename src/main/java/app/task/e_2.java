package app.task;

public final class e_2 extends Exception {
  public e_2() {
    super("Bad configuration: the installations backend refused the request");
  }
}
