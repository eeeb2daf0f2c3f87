/*
 * Wraps the Android context and a one-way deleted flag; once delete runs, every checkNotDeleted
 * call on any thread throws IllegalStateException.
 */
package app.task;

import android.content.Context;

public final class InstallationsApp {
  public final Context context;
  private volatile boolean deleted;

  public InstallationsApp(final Context context) {
    this.context = context;
  }

  public void checkNotDeleted() {
    if (deleted) {
      throw new IllegalStateException("The app was deleted");
    }
  }

  public void delete() {
    deleted = true;
  }
}
