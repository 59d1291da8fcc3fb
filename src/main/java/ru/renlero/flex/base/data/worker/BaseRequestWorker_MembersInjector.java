/*
 * Fills the injectable fields of a BaseRequestWorker that already exists; it does not construct
 * one. injectMembers takes one value from each of the three providers and writes them in turn.
 * workerPreferences goes through BaseWorker_MembersInjector, because that field is set at the
 * BaseWorker level. gson and userPreferencesRepository go through this class's static setters. The
 * static setters are also called by the Slack worker's factory and injector, so these field
 * assignments are written in one place.
 */
package ru.renlero.flex.base.data.worker;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences;

import app.settings.UserSettingsProvider;

public final class BaseRequestWorker_MembersInjector<T> implements MembersInjector<BaseRequestWorker<T>> {
  private final Provider<WorkerPreferences> workerPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * This provider supplies a UserSettingsProvider, which ends up in the worker's
   * userPreferencesRepository field.
   */
  private final Provider<UserSettingsProvider> userPreferencesRepositoryProvider;

  public BaseRequestWorker_MembersInjector(
      Provider<WorkerPreferences> workerPreferencesProvider,
      Provider<Gson> gsonProvider, Provider<UserSettingsProvider> userPreferencesRepositoryProvider) {
    this.workerPreferencesProvider = workerPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  /**
   * Sets the base-level field first, then the two request-worker fields. Each provider is read
   * once per call.
   */
  @Override
  public void injectMembers(BaseRequestWorker<T> instance) {
    BaseWorker_MembersInjector.injectWorkerPreferences(instance, workerPreferencesProvider.get());
    injectGson(instance, gsonProvider.get());
    injectUserPreferencesRepository(instance, userPreferencesRepositoryProvider.get());
  }

  public static <T> MembersInjector<BaseRequestWorker<T>> create(
      Provider<WorkerPreferences> workerPreferencesProvider,
      Provider<Gson> gsonProvider,
      Provider<UserSettingsProvider> userPreferencesRepositoryProvider) {
    return new BaseRequestWorker_MembersInjector<T>(workerPreferencesProvider, gsonProvider, userPreferencesRepositoryProvider);
  }

  public static <T> void injectGson(BaseRequestWorker<T> instance, Gson gson) {
    instance.gson = gson;
  }

  public static <T> void injectUserPreferencesRepository(BaseRequestWorker<T> instance,
      UserSettingsProvider userPreferencesRepository) {
    instance.userPreferencesRepository = userPreferencesRepository;
  }
}
