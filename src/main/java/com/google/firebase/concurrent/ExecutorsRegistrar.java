/*
 * Three shared scheduled thread pools, each built only on its first LazyValue get, with thread
 * counts taken from the core count or fixed at four.
 */
package com.google.firebase.concurrent;

import components.LazyValue;

import java.util.concurrent.Executors;

/** The shared scheduled executors, each built on first use. */
public final class ExecutorsRegistrar {
  /**
   * Read once at class load: on a single-core device pool a gets 2 threads, pool b gets 1 and pool
   * c gets 4.
   */
  private static final int CORES = Runtime.getRuntime().availableProcessors();

  public static final LazyValue a =
      new LazyValue(() -> Executors.newScheduledThreadPool(Math.max(2, CORES)));
  public static final LazyValue b =
      new LazyValue(() -> Executors.newScheduledThreadPool(CORES));
  public static final LazyValue c =
      new LazyValue(() -> Executors.newScheduledThreadPool(4));

  private ExecutorsRegistrar() {}
}
