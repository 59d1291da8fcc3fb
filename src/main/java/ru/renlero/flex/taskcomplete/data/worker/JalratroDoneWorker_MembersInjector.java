/*
 * Injects dependencies into JalratroDoneWorker objects built by someone else, for example by a
 * worker factory that called the constructor itself. The six providers are stored at creation and
 * resolved only inside injectMembers. injectMembers writes the base-class fields through the base
 * worker injectors and the worker's own three through this class's static setters. Those static
 * setters are also what JalratroDoneWorker_Factory calls after constructing a worker.
 */
package ru.renlero.flex.taskcomplete.data.worker;

import com.google.gson.Gson;

import dagger.MembersInjector;

import app.tasks2.CancellationTaskHandler;
import app.tasks2.TaskCompleteRepository;

import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences;
import ru.renlero.flex.base.data.worker.BaseRequestWorker_MembersInjector;
import ru.renlero.flex.base.data.worker.BaseWorker_MembersInjector;
import ru.renlero.flex.taskcomplete.data.TaskCompleteApi;

import app.settings.UserSettingsProvider;

/**
 * Populates the six injectable fields of an already built JalratroDoneWorker. It does not create
 * instances.
 */
public final class JalratroDoneWorker_MembersInjector implements MembersInjector<JalratroDoneWorker> {
  /**
   * The order of these providers matches both the constructor parameters and the write order in
   * injectMembers, with the base-class dependencies first.
   */
  private final javax.inject.Provider<WorkerPreferences> workerPreferencesProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<UserSettingsProvider> userPreferencesRepositoryProvider;

  private final javax.inject.Provider<TaskCompleteApi> taskCompleteApiProvider;

  private final javax.inject.Provider<TaskCompleteRepository> taskCompleteRepositoryProvider;

  private final javax.inject.Provider<CancellationTaskHandler> cancellationTaskHandlerProvider;

  public JalratroDoneWorker_MembersInjector(javax.inject.Provider<WorkerPreferences> workerPreferencesProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<UserSettingsProvider> userPreferencesRepositoryProvider,
      javax.inject.Provider<TaskCompleteApi> taskCompleteApiProvider,
      javax.inject.Provider<TaskCompleteRepository> taskCompleteRepositoryProvider,
      javax.inject.Provider<CancellationTaskHandler> cancellationTaskHandlerProvider) {
    // The constructor stores references only. A null provider is not caught here; it fails when
    // injectMembers calls get() on it.
    this.workerPreferencesProvider = workerPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.taskCompleteApiProvider = taskCompleteApiProvider;
    this.taskCompleteRepositoryProvider = taskCompleteRepositoryProvider;
    this.cancellationTaskHandlerProvider = cancellationTaskHandlerProvider;
  }

  /**
   * Exposes the injector as the MembersInjector interface, so callers use it only through
   * injectMembers.
   */
  public static MembersInjector<JalratroDoneWorker> create(
      javax.inject.Provider<WorkerPreferences> workerPreferencesProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<UserSettingsProvider> userPreferencesRepositoryProvider,
      javax.inject.Provider<TaskCompleteApi> taskCompleteApiProvider,
      javax.inject.Provider<TaskCompleteRepository> taskCompleteRepositoryProvider,
      javax.inject.Provider<CancellationTaskHandler> cancellationTaskHandlerProvider) {
    return new JalratroDoneWorker_MembersInjector(workerPreferencesProvider, gsonProvider, userPreferencesRepositoryProvider, taskCompleteApiProvider, taskCompleteRepositoryProvider, cancellationTaskHandlerProvider);
  }

  @Override
  public void injectMembers(JalratroDoneWorker instance) {
    // The base-class fields are written before the worker's own. Running injectMembers twice
    // replaces every field with fresh provider results, since no step checks for an existing
    // value.
    BaseWorker_MembersInjector.injectWorkerPreferences(instance, workerPreferencesProvider.get());
    BaseRequestWorker_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseRequestWorker_MembersInjector.injectUserPreferencesRepository(instance, userPreferencesRepositoryProvider.get());
    // These calls use the static setters defined below, the same ones the factory calls, so both
    // paths write fields identically.
    injectTaskCompleteApi(instance, taskCompleteApiProvider.get());
    injectTaskCompleteRepository(instance, taskCompleteRepositoryProvider.get());
    injectCancellationTaskHandler(instance, cancellationTaskHandlerProvider.get());
  }

  /**
   * Assigns the field directly, so JalratroDoneWorker must keep taskCompleteApi non-private within
   * this package.
   */
  public static void injectTaskCompleteApi(JalratroDoneWorker instance,
      TaskCompleteApi taskCompleteApi) {
    instance.taskCompleteApi = taskCompleteApi;
  }

  /**
   * Direct field assignment, like injectTaskCompleteApi; the same package-visibility requirement
   * applies to taskCompleteRepository. The value is stored without a null check.
   */
  public static void injectTaskCompleteRepository(JalratroDoneWorker instance,
      TaskCompleteRepository taskCompleteRepository) {
    instance.taskCompleteRepository = taskCompleteRepository;
  }

  /**
   * Assigns cancellationTaskHandler directly, so that field must also be reachable from this
   * package. It is the last write in injectMembers and in the factory.
   */
  public static void injectCancellationTaskHandler(JalratroDoneWorker instance,
      CancellationTaskHandler cancellationTaskHandler) {
    instance.cancellationTaskHandler = cancellationTaskHandler;
  }
}
