/*
 * Dagger factory that builds a new AuthorizeRepositoryImpl around the TrackerApi its provider
 * supplies, either through get() or through the static newInstance helper.
 */
package ru.renlero.tracker.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renlero.tracker.network.TrackerApi;

public final class AuthorizeRepositoryImpl_Factory implements Factory<AuthorizeRepositoryImpl> {
  private final Provider<TrackerApi> apiProvider;

  public AuthorizeRepositoryImpl_Factory(Provider<TrackerApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AuthorizeRepositoryImpl get() {
    // Asks the provider for the API on each call, so this factory caches no repository or API
    // instance.
    return newInstance(apiProvider.get());
  }

  public static AuthorizeRepositoryImpl_Factory create(Provider<TrackerApi> apiProvider) {
    return new AuthorizeRepositoryImpl_Factory(apiProvider);
  }

  public static AuthorizeRepositoryImpl newInstance(TrackerApi api) {
    return new AuthorizeRepositoryImpl(api);
  }
}
