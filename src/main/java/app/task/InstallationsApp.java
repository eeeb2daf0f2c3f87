package app.task;

import android.content.Context;

public final class InstallationsApp {
  public final Context a;
  private volatile boolean deleted;

  public InstallationsApp(final Context a) {
    this.a = a;
  }

  public void a() {
    if (deleted) {
      throw new IllegalStateException("The app was deleted");
    }
  }

  public void delete() {
    deleted = true;
  }
}
