/*
 * Turns a Retrofit into a TrackerApi by passing it to NetworkModule.provideTrackerApi. The
 * Retrofit is drawn from retrofitProvider on each get(), so constructing this factory requires a
 * Provider<Retrofit>.
 */
package ru.renlero.tracker.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import retrofit2.Retrofit;

import ru.renlero.tracker.network.TrackerApi;

public final class NetworkModule_ProvideTrackerApiFactory implements Factory<TrackerApi> {
  private final NetworkModule module;

  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideTrackerApiFactory(NetworkModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TrackerApi get() {
    return provideTrackerApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideTrackerApiFactory create(NetworkModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideTrackerApiFactory(module, retrofitProvider);
  }

  public static TrackerApi provideTrackerApi(NetworkModule instance, Retrofit retrofit) {
    TrackerApi api = instance.provideTrackerApi(retrofit);
    // A null api from the module throws NullPointerException here instead of reaching injection
    // sites.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
