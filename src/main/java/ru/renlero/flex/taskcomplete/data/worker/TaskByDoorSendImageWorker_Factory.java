/*
 * Builds TaskByDoorSendImageWorker objects for Dagger. Seven providers are stored at construction.
 * Each get() call uses the Context and WorkerParameters to construct the worker, then pulls five
 * more dependencies and writes them into its fields. The writes are delegated to the static inject
 * methods of BaseWorker_MembersInjector, BaseRequestWorker_MembersInjector and
 * TaskByDoorSendImageWorker_MembersInjector, so the factory and the members injector share one set
 * of field writes. create wraps providers into a factory, while newInstance runs only the
 * constructor and injects nothing.
 */
package ru.renlero.flex.taskcomplete.data.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.db.tasks.TaskStorage;

import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences;
import ru.renlero.flex.base.data.worker.BaseRequestWorker_MembersInjector;
import ru.renlero.flex.base.data.worker.BaseWorker_MembersInjector;
import ru.renlero.flex.taskcomplete.data.TaskCompleteApi;

import app.settings.UserSettingsProvider;

public final class TaskByDoorSendImageWorker_Factory implements Factory<TaskByDoorSendImageWorker> {
  /**
   * Only this provider and workerParamsProvider reach the worker constructor; the remaining five
   * are used for field injection once the worker exists.
   */
  private final Provider<Context> contextProvider;

  private final Provider<WorkerParameters> workerParamsProvider;

  private final Provider<WorkerPreferences> workerPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserSettingsProvider> userPreferencesRepositoryProvider;

  private final Provider<TaskCompleteApi> taskCompleteApiProvider;

  private final Provider<TaskStorage> tasksDaoProvider;

  public TaskByDoorSendImageWorker_Factory(Provider<Context> contextProvider,
      Provider<WorkerParameters> workerParamsProvider,
      Provider<WorkerPreferences> workerPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<UserSettingsProvider> userPreferencesRepositoryProvider,
      Provider<TaskCompleteApi> taskCompleteApiProvider,
      Provider<TaskStorage> tasksDaoProvider) {
    this.contextProvider = contextProvider;
    this.workerParamsProvider = workerParamsProvider;
    this.workerPreferencesProvider = workerPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.taskCompleteApiProvider = taskCompleteApiProvider;
    this.tasksDaoProvider = tasksDaoProvider;
  }

  @Override
  public TaskByDoorSendImageWorker get() {
    // Construction has to come first because the inject calls below operate on the instance. Each
    // provider is asked for a value on every get() call, so each call yields a separately built
    // worker.
    TaskByDoorSendImageWorker instance = newInstance(contextProvider.get(), workerParamsProvider.get());
    // Base worker fields are set first, then base request fields, then this worker's own two, and
    // the instance is returned only after all five writes.
    BaseWorker_MembersInjector.injectWorkerPreferences(instance, workerPreferencesProvider.get());
    BaseRequestWorker_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseRequestWorker_MembersInjector.injectUserPreferencesRepository(instance, userPreferencesRepositoryProvider.get());
    TaskByDoorSendImageWorker_MembersInjector.injectTaskCompleteApi(instance, taskCompleteApiProvider.get());
    TaskByDoorSendImageWorker_MembersInjector.injectTasksDao(instance, tasksDaoProvider.get());
    return instance;
  }

  public static TaskByDoorSendImageWorker_Factory create(Provider<Context> contextProvider,
      Provider<WorkerParameters> workerParamsProvider,
      Provider<WorkerPreferences> workerPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<UserSettingsProvider> userPreferencesRepositoryProvider,
      Provider<TaskCompleteApi> taskCompleteApiProvider,
      Provider<TaskStorage> tasksDaoProvider) {
    // Only stores the providers; none of them is queried until get() is called.
    return new TaskByDoorSendImageWorker_Factory(contextProvider, workerParamsProvider, workerPreferencesProvider, gsonProvider, userPreferencesRepositoryProvider, taskCompleteApiProvider, tasksDaoProvider);
  }

  /**
   * Produces a worker with just Context and WorkerParameters set; its injected fields remain
   * unassigned unless the inject methods run afterwards, as they do in get().
   */
  public static TaskByDoorSendImageWorker newInstance(Context context,
      WorkerParameters workerParams) {
    return new TaskByDoorSendImageWorker(context, workerParams);
  }
}
