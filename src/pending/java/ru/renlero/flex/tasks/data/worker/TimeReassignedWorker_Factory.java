package ru.renlero.flex.tasks.data.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.tasks2.CancellationTaskHandler;

import app.settings.UserSettingsProvider;

import com.google.gson.Gson;

import hd.c_2;

import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences;
import ru.renlero.flex.base.data.worker.BaseRequestWorker_MembersInjector;
import ru.renlero.flex.base.data.worker.BaseWorker_MembersInjector;
import ru.renlero.flex.tasks.data.TasksApi;

/**
 * Builds a fully wired TimeReassignedWorker on every get() call. The set of injections must match
 * TimeReassignedWorker_MembersInjector.injectMembers, so a new worker field needs adding in both
 * classes.
 */
public final class TimeReassignedWorker_Factory implements c_2<TimeReassignedWorker> {
  private final me.a_2<Context> contextProvider;

  private final me.a_2<WorkerParameters> workerParamsProvider;

  private final me.a_2<WorkerPreferences> workerPreferencesProvider;

  private final me.a_2<Gson> gsonProvider;

  private final me.a_2<UserSettingsProvider> userPreferencesRepositoryProvider;

  private final me.a_2<TasksApi> tasksApiProvider;

  private final me.a_2<CancellationTaskHandler> cancellationTaskHandlerProvider;

  public TimeReassignedWorker_Factory(me.a_2<Context> contextProvider,
      me.a_2<WorkerParameters> workerParamsProvider,
      me.a_2<WorkerPreferences> workerPreferencesProvider, me.a_2<Gson> gsonProvider,
      me.a_2<UserSettingsProvider> userPreferencesRepositoryProvider,
      me.a_2<TasksApi> tasksApiProvider,
      me.a_2<CancellationTaskHandler> cancellationTaskHandlerProvider) {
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
    // Only the context and the worker parameters go through the constructor. The other five fields
    // are set afterwards, so the worker's constructor runs before this factory assigns any of
    // them.
    TimeReassignedWorker instance = newInstance(contextProvider.get(), workerParamsProvider.get());
    // Base-class fields go in first, then TimeReassignedWorker's own two fields.
    BaseWorker_MembersInjector.injectWorkerPreferences(instance, workerPreferencesProvider.get());
    BaseRequestWorker_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseRequestWorker_MembersInjector.injectUserPreferencesRepository(instance, userPreferencesRepositoryProvider.get());
    TimeReassignedWorker_MembersInjector.injectTasksApi(instance, tasksApiProvider.get());
    TimeReassignedWorker_MembersInjector.injectCancellationTaskHandler(instance, cancellationTaskHandlerProvider.get());
    return instance;
  }

  /**
   * Parameter order matches the constructor. All seven types differ, so a swapped argument fails
   * to compile.
   */
  public static TimeReassignedWorker_Factory create(me.a_2<Context> contextProvider,
      me.a_2<WorkerParameters> workerParamsProvider,
      me.a_2<WorkerPreferences> workerPreferencesProvider, me.a_2<Gson> gsonProvider,
      me.a_2<UserSettingsProvider> userPreferencesRepositoryProvider,
      me.a_2<TasksApi> tasksApiProvider,
      me.a_2<CancellationTaskHandler> cancellationTaskHandlerProvider) {
    return new TimeReassignedWorker_Factory(contextProvider, workerParamsProvider, workerPreferencesProvider, gsonProvider, userPreferencesRepositoryProvider, tasksApiProvider, cancellationTaskHandlerProvider);
  }

  /**
   * Constructs the worker with no field injection. tasksApi and cancellationTaskHandler are not
   * set by this method.
   */
  public static TimeReassignedWorker newInstance(Context context,
      WorkerParameters workerParams) {
    return new TimeReassignedWorker(context, workerParams);
  }
}
