package com.google.firebase.installations;

import app.task.BackendClient;
import app.task.InstallationsApp;
import app.task.c_2;

import inject.ComponentLookup;

import java.util.concurrent.Executor;

public final class FirebaseInstallationsRegistrar {
  private FirebaseInstallationsRegistrar() {}

  public static c_2 a(final ComponentLookup lookup) {
    return new c_2(lookup.get(InstallationsApp.class), lookup.get(Executor.class),
        lookup.get(BackendClient.class));
  }
}
