/*
 * Supplies Navigator instances. create() returns one shared factory from the holder class, which
 * is initialised on first use. get() and newInstance() build a new Navigator on every call.
 */
package ru.renlero.flex.navigation.core.navigator;

import dagger.internal.Factory;

@SuppressWarnings("rawtypes")
public final class Navigator_Factory implements Factory<Navigator> {
  @Override
  public Navigator get() {
    return newInstance();
  }

  public static Navigator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Navigator newInstance() {
    return new Navigator();
  }

  public static final class InstanceHolder {
    private static final Navigator_Factory INSTANCE = new Navigator_Factory();

    private InstanceHolder() {}
  }
}
