package ru.renlero.flex.taskcomplete.data.worker;

import com.google.gson.Gson;

import gd.b_2;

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
public final class JalratroDoneWorker_MembersInjector implements b_2<JalratroDoneWorker> {
  private final me.a_2<WorkerPreferences> workerPreferencesProvider;

  private final me.a_2<Gson> gsonProvider;

  private final me.a_2<UserSettingsProvider> userPreferencesRepositoryProvider;

  private final me.a_2<TaskCompleteApi> taskCompleteApiProvider;

  private final me.a_2<TaskCompleteRepository> taskCompleteRepositoryProvider;

  private final me.a_2<CancellationTaskHandler> cancellationTaskHandlerProvider;

  /**
   * Parameter order must match create(). The suppliers are kept unused until injectMembers is
   * called.
   */
  public JalratroDoneWorker_MembersInjector(me.a_2<WorkerPreferences> workerPreferencesProvider,
      me.a_2<Gson> gsonProvider,
      me.a_2<UserSettingsProvider> userPreferencesRepositoryProvider,
      me.a_2<TaskCompleteApi> taskCompleteApiProvider,
      me.a_2<TaskCompleteRepository> taskCompleteRepositoryProvider,
      me.a_2<CancellationTaskHandler> cancellationTaskHandlerProvider) {
    this.workerPreferencesProvider = workerPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.taskCompleteApiProvider = taskCompleteApiProvider;
    this.taskCompleteRepositoryProvider = taskCompleteRepositoryProvider;
    this.cancellationTaskHandlerProvider = cancellationTaskHandlerProvider;
  }

  public static b_2<JalratroDoneWorker> create(
      me.a_2<WorkerPreferences> workerPreferencesProvider,
      me.a_2<Gson> gsonProvider,
      me.a_2<UserSettingsProvider> userPreferencesRepositoryProvider,
      me.a_2<TaskCompleteApi> taskCompleteApiProvider,
      me.a_2<TaskCompleteRepository> taskCompleteRepositoryProvider,
      me.a_2<CancellationTaskHandler> cancellationTaskHandlerProvider) {
    return new JalratroDoneWorker_MembersInjector(workerPreferencesProvider, gsonProvider, userPreferencesRepositoryProvider, taskCompleteApiProvider, taskCompleteRepositoryProvider, cancellationTaskHandlerProvider);
  }

  @Override
  public void injectMembers(JalratroDoneWorker instance) {
    BaseWorker_MembersInjector.injectWorkerPreferences(instance, workerPreferencesProvider.get());
    BaseRequestWorker_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseRequestWorker_MembersInjector.injectUserPreferencesRepository(instance, userPreferencesRepositoryProvider.get());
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
   * Stores whatever the supplier returned, null included.
   */
  public static void injectTaskCompleteRepository(JalratroDoneWorker instance,
      TaskCompleteRepository taskCompleteRepository) {
    instance.taskCompleteRepository = taskCompleteRepository;
  }

  /**
   * Also called by the factory, so its signature must stay compatible with both callers.
   */
  public static void injectCancellationTaskHandler(JalratroDoneWorker instance,
      CancellationTaskHandler cancellationTaskHandler) {
    instance.cancellationTaskHandler = cancellationTaskHandler;
  }
}
