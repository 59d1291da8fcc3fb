/*
 * Dagger factory for DebuggableStorageImpl, which needs no dependencies: create returns one shared
 * factory held in InstanceHolder, while each get still builds a new DebuggableStorageImpl.
 */
package ru.renlero.tracker.debug;

import dagger.internal.Factory;

public final class DebuggableStorageImpl_Factory implements Factory<DebuggableStorageImpl> {
  @Override
  public DebuggableStorageImpl get() {
    return newInstance();
  }

  public static DebuggableStorageImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DebuggableStorageImpl newInstance() {
    return new DebuggableStorageImpl();
  }

  /**
   * The JVM initialises the holder only on first access, through create, and does so once in a
   * thread-safe way.
   */
  public static final class InstanceHolder {
    private static final DebuggableStorageImpl_Factory INSTANCE = new DebuggableStorageImpl_Factory();

    private InstanceHolder() {
    }
  }
}
