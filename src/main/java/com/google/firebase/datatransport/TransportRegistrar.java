/*
 * Builds transport factories from a component lookup: each of the three methods takes the Context
 * from the lookup and fixes a different destination name.
 */
package com.google.firebase.datatransport;

import android.content.Context;

import inject.ComponentLookup;

public final class TransportRegistrar {
  private TransportRegistrar() {}

  public static TransportFactory a(final ComponentLookup lookup) {
    return new TransportFactory(lookup.get(Context.class), "legacy");
  }

  public static TransportFactory b(final ComponentLookup lookup) {
    return new TransportFactory(lookup.get(Context.class), "legacy-flg");
  }

  public static TransportFactory c(final ComponentLookup lookup) {
    return new TransportFactory(lookup.get(Context.class), "current");
  }
}
