/*
 * Supplies Moshi by calling NetworkModule.provideMoshi on the module instance given at
 * construction. get() and the static provideMoshi share one path, and a null result from the
 * module throws instead of being returned.
 */
package ru.renlero.tracker.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.squareup.moshi.Moshi;

public final class NetworkModule_ProvideMoshiFactory implements Factory<Moshi> {
  private final NetworkModule module;

  public NetworkModule_ProvideMoshiFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    return provideMoshi(module);
  }

  public static NetworkModule_ProvideMoshiFactory create(NetworkModule module) {
    return new NetworkModule_ProvideMoshiFactory(module);
  }

  public static Moshi provideMoshi(NetworkModule instance) {
    Moshi moshi = instance.provideMoshi();
    Preconditions.checkNotNullFromProvides(moshi);
    return moshi;
  }
}
