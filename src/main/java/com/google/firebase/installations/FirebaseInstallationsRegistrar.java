/*
 * Builds an Installations from a component lookup, taking its app, executor and backend client
 * from it; the constructor then places the entry file in the app's files directory.
 */
package com.google.firebase.installations;

import app.task.BackendClient;
import app.task.InstallationsApp;
import app.task.Installations;

import inject.ComponentLookup;

import java.util.concurrent.Executor;

public final class FirebaseInstallationsRegistrar {
  private FirebaseInstallationsRegistrar() {}

  public static Installations create(final ComponentLookup lookup) {
    return new Installations(lookup.get(InstallationsApp.class), lookup.get(Executor.class),
        lookup.get(BackendClient.class));
  }
}
