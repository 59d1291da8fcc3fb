/*
 * Supplies a MoshiConverterFactory by taking a Moshi from moshiProvider and passing it to
 * NetworkModule.provideMoshiConverterFactory. No result is cached, so each get() repeats both
 * steps.
 */
package ru.renlero.tracker.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import retrofit2.converter.moshi.MoshiConverterFactory;

import com.squareup.moshi.Moshi;

public final class NetworkModule_ProvideMoshiConverterFactoryFactory implements Factory<MoshiConverterFactory> {
  private final NetworkModule module;

  private final javax.inject.Provider<Moshi> moshiProvider;

  public NetworkModule_ProvideMoshiConverterFactoryFactory(NetworkModule module,
      javax.inject.Provider<Moshi> moshiProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public MoshiConverterFactory get() {
    // The Moshi is fetched here, at call time, not in the constructor, so the scoping of
    // moshiProvider decides whether calls share one instance.
    return provideMoshiConverterFactory(module, moshiProvider.get());
  }

  public static NetworkModule_ProvideMoshiConverterFactoryFactory create(NetworkModule module,
      javax.inject.Provider<Moshi> moshiProvider) {
    return new NetworkModule_ProvideMoshiConverterFactoryFactory(module, moshiProvider);
  }

  public static MoshiConverterFactory provideMoshiConverterFactory(NetworkModule instance,
      Moshi moshi) {
    MoshiConverterFactory factory = instance.provideMoshiConverterFactory(moshi);
    // Throws NullPointerException if the module returns null, so callers never receive a null
    // factory.
    Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }
}
