package ru.renlero.flex.base.data.worker;

import com.google.gson.Gson;

import gd.b_2;

import me.a_2;

import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences;

import app.settings.UserSettingsProvider;

/**
 * Fills the fields of an already constructed BaseRequestWorker. They are assigned directly, so
 * they stay unset until injectMembers runs.
 */
public final class BaseRequestWorker_MembersInjector<T> implements b_2<BaseRequestWorker<T>> {
  private final a_2<WorkerPreferences> workerPreferencesProvider;

  private final a_2<Gson> gsonProvider;

  /**
   * Typed as UserSettingsProvider, but it fills the userPreferencesRepository field.
   */
  private final a_2<UserSettingsProvider> userPreferencesRepositoryProvider;

  public BaseRequestWorker_MembersInjector(
      a_2<WorkerPreferences> workerPreferencesProvider,
      a_2<Gson> gsonProvider, a_2<UserSettingsProvider> userPreferencesRepositoryProvider) {
    this.workerPreferencesProvider = workerPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public void injectMembers(BaseRequestWorker<T> instance) {
    // workerPreferences is a BaseWorker field, so the base injector's setter is reused and that
    // field is assigned in one place. The three assignments do not depend on each other.
    BaseWorker_MembersInjector.injectWorkerPreferences(instance, workerPreferencesProvider.get());
    injectGson(instance, gsonProvider.get());
    injectUserPreferencesRepository(instance, userPreferencesRepositoryProvider.get());
  }

  public static <T> b_2<BaseRequestWorker<T>> create(
      a_2<WorkerPreferences> workerPreferencesProvider,
      a_2<Gson> gsonProvider,
      a_2<UserSettingsProvider> userPreferencesRepositoryProvider) {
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
