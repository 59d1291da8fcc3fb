/*
 * Sets the dependencies of a ReturnDoneWorker that already exists, either through injectMembers
 * using stored providers or through static setters shared with ReturnDoneWorker_Factory.
 * injectMembers hands WorkerPreferences, Gson and UserSettingsProvider to
 * BaseWorker_MembersInjector and BaseRequestWorker_MembersInjector first. It then assigns the
 * worker's TaskCompleteApi, TaskCompleteRepository and CancellationTaskHandler. Because the
 * setters write the worker's fields from this class, those fields cannot be private.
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

import app.tasks2.CancellationTaskHandler;

public final class ReturnDoneWorker_MembersInjector implements MembersInjector<ReturnDoneWorker> {
  /**
   * Holds no Context or WorkerParameters provider, since this class never constructs a worker, it
   * only injects into one.
   */
  private final Provider<WorkerPreferences> workerPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserSettingsProvider> userPreferencesRepositoryProvider;

  private final Provider<TaskCompleteApi> taskCompleteApiProvider;

  private final Provider<TaskCompleteRepository> taskCompleteRepositoryProvider;

  private final Provider<CancellationTaskHandler> cancellationTaskHandlerProvider;

  public ReturnDoneWorker_MembersInjector(Provider<WorkerPreferences> workerPreferencesProvider,
      Provider<Gson> gsonProvider,
      Provider<UserSettingsProvider> userPreferencesRepositoryProvider,
      Provider<TaskCompleteApi> taskCompleteApiProvider,
      Provider<TaskCompleteRepository> taskCompleteRepositoryProvider,
      Provider<CancellationTaskHandler> cancellationTaskHandlerProvider) {
    this.workerPreferencesProvider = workerPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.taskCompleteApiProvider = taskCompleteApiProvider;
    this.taskCompleteRepositoryProvider = taskCompleteRepositoryProvider;
    this.cancellationTaskHandlerProvider = cancellationTaskHandlerProvider;
  }

  /**
   * Each call pulls one value from every provider and overwrites the fields, so a second injection
   * replaces earlier dependencies with the providers' current results.
   */
  @Override
  public void injectMembers(ReturnDoneWorker instance) {
    // A throwing provider stops injection midway, leaving earlier fields set and later ones
    // untouched.
    BaseWorker_MembersInjector.injectWorkerPreferences(instance, workerPreferencesProvider.get());
    BaseRequestWorker_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseRequestWorker_MembersInjector.injectUserPreferencesRepository(instance, userPreferencesRepositoryProvider.get());
    injectTaskCompleteApi(instance, taskCompleteApiProvider.get());
    injectTaskCompleteRepository(instance, taskCompleteRepositoryProvider.get());
    injectCancellationTaskHandler(instance, cancellationTaskHandlerProvider.get());
  }

  public static MembersInjector<ReturnDoneWorker> create(
      Provider<WorkerPreferences> workerPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<UserSettingsProvider> userPreferencesRepositoryProvider,
      Provider<TaskCompleteApi> taskCompleteApiProvider,
      Provider<TaskCompleteRepository> taskCompleteRepositoryProvider,
      Provider<CancellationTaskHandler> cancellationTaskHandlerProvider) {
    return new ReturnDoneWorker_MembersInjector(workerPreferencesProvider, gsonProvider, userPreferencesRepositoryProvider, taskCompleteApiProvider, taskCompleteRepositoryProvider, cancellationTaskHandlerProvider);
  }

  /**
   * No null check: passing null stores null in the field.
   */
  public static void injectTaskCompleteApi(ReturnDoneWorker instance,
      TaskCompleteApi taskCompleteApi) {
    instance.taskCompleteApi = taskCompleteApi;
  }

  public static void injectTaskCompleteRepository(ReturnDoneWorker instance,
      TaskCompleteRepository taskCompleteRepository) {
    instance.taskCompleteRepository = taskCompleteRepository;
  }

  /**
   * Called both here and from ReturnDoneWorker_Factory.get(), like the other two setters, so a
   * signature change touches both paths.
   */
  public static void injectCancellationTaskHandler(ReturnDoneWorker instance,
      CancellationTaskHandler cancellationTaskHandler) {
    instance.cancellationTaskHandler = cancellationTaskHandler;
  }
}
