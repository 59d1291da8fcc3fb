/*
 * Fills the injectable fields of a TimeReassignedWorker that was built elsewhere. injectMembers
 * takes one value from each of five providers. It writes the base worker preference first, then
 * Gson and the user settings through the base injectors, and finally the worker's own tasksApi and
 * cancellationTaskHandler. The two static helpers are also what TimeReassignedWorker_Factory.get
 * calls, so both paths set the same fields in the same order. No context or work-parameter
 * provider is kept because this class never constructs the worker.
 */
package ru.renlero.flex.tasks.data.worker;

import app.tasks2.CancellationTaskHandler;

import app.settings.UserSettingsProvider;

import com.google.gson.Gson;

import dagger.MembersInjector;

import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences;
import ru.renlero.flex.base.data.worker.BaseRequestWorker_MembersInjector;
import ru.renlero.flex.base.data.worker.BaseWorker_MembersInjector;
import ru.renlero.flex.tasks.data.TasksApi;

public final class TimeReassignedWorker_MembersInjector implements MembersInjector<TimeReassignedWorker> {
  private final javax.inject.Provider<WorkerPreferences> workerPreferencesProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<UserSettingsProvider> userPreferencesRepositoryProvider;

  private final javax.inject.Provider<TasksApi> tasksApiProvider;

  private final javax.inject.Provider<CancellationTaskHandler> cancellationTaskHandlerProvider;

  public TimeReassignedWorker_MembersInjector(
      javax.inject.Provider<WorkerPreferences> workerPreferencesProvider, javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<UserSettingsProvider> userPreferencesRepositoryProvider,
      javax.inject.Provider<TasksApi> tasksApiProvider,
      javax.inject.Provider<CancellationTaskHandler> cancellationTaskHandlerProvider) {
    this.workerPreferencesProvider = workerPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.tasksApiProvider = tasksApiProvider;
    this.cancellationTaskHandlerProvider = cancellationTaskHandlerProvider;
  }

  /**
   * Gives the same object as the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<TimeReassignedWorker> create(
      javax.inject.Provider<WorkerPreferences> workerPreferencesProvider, javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<UserSettingsProvider> userPreferencesRepositoryProvider,
      javax.inject.Provider<TasksApi> tasksApiProvider,
      javax.inject.Provider<CancellationTaskHandler> cancellationTaskHandlerProvider) {
    return new TimeReassignedWorker_MembersInjector(workerPreferencesProvider, gsonProvider, userPreferencesRepositoryProvider, tasksApiProvider, cancellationTaskHandlerProvider);
  }

  @Override
  public void injectMembers(TimeReassignedWorker instance) {
    BaseWorker_MembersInjector.injectWorkerPreferences(instance, workerPreferencesProvider.get());
    BaseRequestWorker_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseRequestWorker_MembersInjector.injectUserPreferencesRepository(instance, userPreferencesRepositoryProvider.get());
    injectTasksApi(instance, tasksApiProvider.get());
    injectCancellationTaskHandler(instance, cancellationTaskHandlerProvider.get());
  }

  /**
   * A plain field write with no checks, so a null handler is stored as is. The field must be
   * visible from this package for this to compile.
   */
  public static void injectCancellationTaskHandler(TimeReassignedWorker instance,
      CancellationTaskHandler cancellationTaskHandler) {
    instance.cancellationTaskHandler = cancellationTaskHandler;
  }

  /**
   * Like the handler helper, this stores the argument directly. Passing null leaves tasksApi null.
   */
  public static void injectTasksApi(TimeReassignedWorker instance, TasksApi tasksApi) {
    instance.tasksApi = tasksApi;
  }
}
