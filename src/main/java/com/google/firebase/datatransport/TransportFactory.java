/*
 * Pairs an Android context with a destination name; TransportRegistrar builds one per named
 * destination.
 */
package com.google.firebase.datatransport;

import android.content.Context;

/** The transport factory of one destination. */
public final class TransportFactory {
  public final Context context;
  public final String destination;

  public TransportFactory(final Context context, final String destination) {
    this.context = context;
    this.destination = destination;
  }
}
