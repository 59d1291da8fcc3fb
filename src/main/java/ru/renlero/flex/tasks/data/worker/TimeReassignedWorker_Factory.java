/*
 * Builds a fully wired TimeReassignedWorker for Dagger. The constructor stores seven providers,
 * and get() builds the worker from the context and work parameters, then sets five fields through
 * the member injectors. The base worker's field is set first, then the two request-worker fields,
 * then the worker's own two. Each get() call asks every provider exactly once. create() is a
 * static shorthand for the constructor. newInstance() only runs the worker constructor and sets no
 * fields.
 */
package ru.renlero.flex.tasks.data.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.tasks2.CancellationTaskHandler;

import app.settings.UserSettingsProvider;

import com.google.gson.Gson;

import dagger.internal.Factory;

import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences;
import ru.renlero.flex.base.data.worker.BaseRequestWorker_MembersInjector;
import ru.renlero.flex.base.data.worker.BaseWorker_MembersInjector;
import ru.renlero.flex.tasks.data.TasksApi;

public final class TimeReassignedWorker_Factory implements Factory<TimeReassignedWorker> {
  /**
   * Only this provider and workerParamsProvider feed the worker constructor; the other five supply
   * values written into fields after construction.
   */
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<WorkerParameters> workerParamsProvider;

  private final javax.inject.Provider<WorkerPreferences> workerPreferencesProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<UserSettingsProvider> userPreferencesRepositoryProvider;

  private final javax.inject.Provider<TasksApi> tasksApiProvider;

  private final javax.inject.Provider<CancellationTaskHandler> cancellationTaskHandlerProvider;

  public TimeReassignedWorker_Factory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<WorkerParameters> workerParamsProvider,
      javax.inject.Provider<WorkerPreferences> workerPreferencesProvider, javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<UserSettingsProvider> userPreferencesRepositoryProvider,
      javax.inject.Provider<TasksApi> tasksApiProvider,
      javax.inject.Provider<CancellationTaskHandler> cancellationTaskHandlerProvider) {
    this.contextProvider = contextProvider;
    this.workerParamsProvider = workerParamsProvider;
    this.workerPreferencesProvider = workerPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.tasksApiProvider = tasksApiProvider;
    this.cancellationTaskHandlerProvider = cancellationTaskHandlerProvider;
  }

  @Override
  public TimeReassignedWorker get() {
    // The worker is constructed before any field is injected, so nothing the worker constructor
    // runs can rely on the five injected fields yet.
    TimeReassignedWorker instance = newInstance(contextProvider.get(), workerParamsProvider.get());
    // This order matches TimeReassignedWorker_MembersInjector.injectMembers: base-class fields
    // first, subclass fields last. Keep the two paths in step when adding a dependency.
    BaseWorker_MembersInjector.injectWorkerPreferences(instance, workerPreferencesProvider.get());
    BaseRequestWorker_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseRequestWorker_MembersInjector.injectUserPreferencesRepository(instance, userPreferencesRepositoryProvider.get());
    TimeReassignedWorker_MembersInjector.injectTasksApi(instance, tasksApiProvider.get());
    TimeReassignedWorker_MembersInjector.injectCancellationTaskHandler(instance, cancellationTaskHandlerProvider.get());
    return instance;
  }

  public static TimeReassignedWorker_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<WorkerParameters> workerParamsProvider,
      javax.inject.Provider<WorkerPreferences> workerPreferencesProvider, javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<UserSettingsProvider> userPreferencesRepositoryProvider,
      javax.inject.Provider<TasksApi> tasksApiProvider,
      javax.inject.Provider<CancellationTaskHandler> cancellationTaskHandlerProvider) {
    return new TimeReassignedWorker_Factory(contextProvider, workerParamsProvider, workerPreferencesProvider, gsonProvider, userPreferencesRepositoryProvider, tasksApiProvider, cancellationTaskHandlerProvider);
  }

  /**
   * The result has all five injected fields unset until the caller fills them, for example through
   * TimeReassignedWorker_MembersInjector.
   */
  public static TimeReassignedWorker newInstance(Context context,
      WorkerParameters workerParams) {
    return new TimeReassignedWorker(context, workerParams);
  }
}
