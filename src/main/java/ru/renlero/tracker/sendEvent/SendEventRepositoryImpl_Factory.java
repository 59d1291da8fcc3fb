/*
 * Creates SendEventRepositoryImpl objects around a TrackerApi provider, resolving the API on each
 * get and building a new repository every time.
 */
package ru.renlero.tracker.sendEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renlero.tracker.network.TrackerApi;

public final class SendEventRepositoryImpl_Factory implements Factory<SendEventRepositoryImpl> {
  private final Provider<TrackerApi> apiProvider;

  public SendEventRepositoryImpl_Factory(Provider<TrackerApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SendEventRepositoryImpl get() {
    return newInstance(apiProvider.get());
  }

  public static SendEventRepositoryImpl_Factory create(Provider<TrackerApi> apiProvider) {
    return new SendEventRepositoryImpl_Factory(apiProvider);
  }

  /**
   * Bypasses the provider for callers that already hold a TrackerApi instance.
   */
  public static SendEventRepositoryImpl newInstance(TrackerApi api) {
    return new SendEventRepositoryImpl(api);
  }
}
