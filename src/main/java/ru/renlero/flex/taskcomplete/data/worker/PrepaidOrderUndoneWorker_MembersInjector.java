/*
 * Injects dependencies into a PrepaidOrderUndoneWorker that has already been constructed. Five
 * values are fetched from providers and written in order: the BaseWorker field, the two
 * BaseRequestWorker fields, and then the worker's own API and repository. The worker's factory
 * calls the two static helpers here directly, so both paths share these assignments.
 */
package ru.renlero.flex.taskcomplete.data.worker;

import com.google.gson.Gson;

import dagger.MembersInjector;

import app.tasks2.TaskCompleteRepository;

import javax.inject.Provider;

import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences;
import ru.renlero.flex.base.data.worker.BaseRequestWorker_MembersInjector;
import ru.renlero.flex.base.data.worker.BaseWorker_MembersInjector;
import ru.renlero.flex.taskcomplete.data.TaskCompleteApi;

import app.settings.UserSettingsProvider;

public final class PrepaidOrderUndoneWorker_MembersInjector implements MembersInjector<PrepaidOrderUndoneWorker> {
  /**
   * The providers are stored for later and queried only inside injectMembers.
   */
  private final Provider<WorkerPreferences> workerPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserSettingsProvider> userPreferencesRepositoryProvider;

  private final Provider<TaskCompleteApi> taskCompleteApiProvider;

  private final Provider<TaskCompleteRepository> taskCompleteRepositoryProvider;

  public PrepaidOrderUndoneWorker_MembersInjector(Provider<WorkerPreferences> workerPreferencesProvider,
      Provider<Gson> gsonProvider,
      Provider<UserSettingsProvider> userPreferencesRepositoryProvider,
      Provider<TaskCompleteApi> taskCompleteApiProvider,
      Provider<TaskCompleteRepository> taskCompleteRepositoryProvider) {
    this.workerPreferencesProvider = workerPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.taskCompleteApiProvider = taskCompleteApiProvider;
    this.taskCompleteRepositoryProvider = taskCompleteRepositoryProvider;
  }

  @Override
  public void injectMembers(PrepaidOrderUndoneWorker instance) {
    // Runs from base class to subclass. Each call queries all five providers again, so repeated
    // injection overwrites every field with the values returned at that time.
    BaseWorker_MembersInjector.injectWorkerPreferences(instance, workerPreferencesProvider.get());
    BaseRequestWorker_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseRequestWorker_MembersInjector.injectUserPreferencesRepository(instance, userPreferencesRepositoryProvider.get());
    injectTaskCompleteApi(instance, taskCompleteApiProvider.get());
    injectTaskCompleteRepository(instance, taskCompleteRepositoryProvider.get());
  }

  /**
   * Returns the injector through its MembersInjector interface.
   */
  public static MembersInjector<PrepaidOrderUndoneWorker> create(
      Provider<WorkerPreferences> workerPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<UserSettingsProvider> userPreferencesRepositoryProvider,
      Provider<TaskCompleteApi> taskCompleteApiProvider,
      Provider<TaskCompleteRepository> taskCompleteRepositoryProvider) {
    return new PrepaidOrderUndoneWorker_MembersInjector(workerPreferencesProvider, gsonProvider, userPreferencesRepositoryProvider, taskCompleteApiProvider, taskCompleteRepositoryProvider);
  }

  /**
   * Assigns directly to the worker's field, so that field must be visible within the package; the
   * value is taken as given, null included.
   */
  public static void injectTaskCompleteApi(PrepaidOrderUndoneWorker instance,
      TaskCompleteApi taskCompleteApi) {
    instance.taskCompleteApi = taskCompleteApi;
  }

  /**
   * Same direct, unchecked assignment for the repository field.
   */
  public static void injectTaskCompleteRepository(PrepaidOrderUndoneWorker instance,
      TaskCompleteRepository taskCompleteRepository) {
    instance.taskCompleteRepository = taskCompleteRepository;
  }
}
