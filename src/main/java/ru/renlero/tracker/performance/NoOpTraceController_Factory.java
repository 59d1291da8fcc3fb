/*
 * Supplies a fresh NoOpTraceController on every get call, from one shared factory that create
 * returns.
 */
package ru.renlero.tracker.performance;

import dagger.internal.Factory;

public final class NoOpTraceController_Factory implements Factory<NoOpTraceController> {
  @Override
  public NoOpTraceController get() {
    return newInstance();
  }

  public static NoOpTraceController_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoOpTraceController newInstance() {
    return new NoOpTraceController();
  }

  /**
   * The JVM initializes this holder once, on the first create call, so INSTANCE is built lazily
   * and without locking.
   */
  public static final class InstanceHolder {
    private static final NoOpTraceController_Factory INSTANCE = new NoOpTraceController_Factory();

    private InstanceHolder() {
    }
  }
}
