package ru.renlero.tracker.user;

import hd.c_2;

import me.a_2;

import ru.renlero.tracker.network.TrackerApi;

/**
 * Builds AuthorizeRepositoryImpl from the TrackerApi provider; every get() call creates a new
 * repository.
 */
public final class AuthorizeRepositoryImpl_Factory implements c_2<AuthorizeRepositoryImpl> {
  private final a_2<TrackerApi> apiProvider;

  public AuthorizeRepositoryImpl_Factory(a_2<TrackerApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AuthorizeRepositoryImpl get() {
    // The api is read from the provider when get() runs, not when the factory is created.
    return newInstance(apiProvider.get());
  }

  public static AuthorizeRepositoryImpl_Factory create(a_2<TrackerApi> apiProvider) {
    return new AuthorizeRepositoryImpl_Factory(apiProvider);
  }

  public static AuthorizeRepositoryImpl newInstance(TrackerApi api) {
    return new AuthorizeRepositoryImpl(api);
  }
}
