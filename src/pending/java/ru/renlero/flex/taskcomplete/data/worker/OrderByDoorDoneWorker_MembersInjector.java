package ru.renlero.flex.taskcomplete.data.worker;

import com.google.gson.Gson;

import gd.b_2;

import app.tasks2.CancellationTaskHandler;
import app.tasks2.TaskCompleteRepository;

import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences;
import ru.renlero.flex.base.data.worker.BaseRequestWorker_MembersInjector;
import ru.renlero.flex.base.data.worker.BaseWorker_MembersInjector;
import ru.renlero.flex.base.data.worker.WorkerHelper;
import ru.renlero.flex.taskcomplete.data.TaskCompleteApi;

import app.settings.UserSettingsProvider;

/**
 * Sets the seven injectable fields on an existing OrderByDoorDoneWorker, including workerHelper,
 * which the other two workers lack.
 */
public final class OrderByDoorDoneWorker_MembersInjector implements b_2<OrderByDoorDoneWorker> {
  private final me.a_2<WorkerPreferences> workerPreferencesProvider;

  private final me.a_2<Gson> gsonProvider;

  private final me.a_2<UserSettingsProvider> userPreferencesRepositoryProvider;

  private final me.a_2<TaskCompleteApi> taskCompleteApiProvider;

  private final me.a_2<WorkerHelper> workerHelperProvider;

  private final me.a_2<TaskCompleteRepository> taskCompleteRepositoryProvider;

  private final me.a_2<CancellationTaskHandler> cancellationTaskHandlerProvider;

  /**
   * Parameter order must match create(). Suppliers are only stored here and are not called until
   * injection.
   */
  public OrderByDoorDoneWorker_MembersInjector(
      me.a_2<WorkerPreferences> workerPreferencesProvider,
      me.a_2<Gson> gsonProvider,
      me.a_2<UserSettingsProvider> userPreferencesRepositoryProvider,
      me.a_2<TaskCompleteApi> taskCompleteApiProvider,
      me.a_2<WorkerHelper> workerHelperProvider,
      me.a_2<TaskCompleteRepository> taskCompleteRepositoryProvider,
      me.a_2<CancellationTaskHandler> cancellationTaskHandlerProvider) {
    this.workerPreferencesProvider = workerPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.taskCompleteApiProvider = taskCompleteApiProvider;
    this.workerHelperProvider = workerHelperProvider;
    this.taskCompleteRepositoryProvider = taskCompleteRepositoryProvider;
    this.cancellationTaskHandlerProvider = cancellationTaskHandlerProvider;
  }

  public static b_2<OrderByDoorDoneWorker> create(
      me.a_2<WorkerPreferences> workerPreferencesProvider,
      me.a_2<Gson> gsonProvider,
      me.a_2<UserSettingsProvider> userPreferencesRepositoryProvider,
      me.a_2<TaskCompleteApi> taskCompleteApiProvider,
      me.a_2<WorkerHelper> workerHelperProvider,
      me.a_2<TaskCompleteRepository> taskCompleteRepositoryProvider,
      me.a_2<CancellationTaskHandler> cancellationTaskHandlerProvider) {
    return new OrderByDoorDoneWorker_MembersInjector(workerPreferencesProvider, gsonProvider, userPreferencesRepositoryProvider, taskCompleteApiProvider, workerHelperProvider, taskCompleteRepositoryProvider, cancellationTaskHandlerProvider);
  }

  @Override
  public void injectMembers(OrderByDoorDoneWorker instance) {
    BaseWorker_MembersInjector.injectWorkerPreferences(instance, workerPreferencesProvider.get());
    BaseRequestWorker_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseRequestWorker_MembersInjector.injectUserPreferencesRepository(instance, userPreferencesRepositoryProvider.get());
    injectTaskCompleteApi(instance, taskCompleteApiProvider.get());
    injectWorkerHelper(instance, workerHelperProvider.get());
    injectTaskCompleteRepository(instance, taskCompleteRepositoryProvider.get());
    injectCancellationTaskHandler(instance, cancellationTaskHandlerProvider.get());
  }

  /**
   * Direct field write, so OrderByDoorDoneWorker must keep taskCompleteApi accessible from this
   * package.
   */
  public static void injectTaskCompleteApi(OrderByDoorDoneWorker instance,
      TaskCompleteApi taskCompleteApi) {
    instance.taskCompleteApi = taskCompleteApi;
  }

  /**
   * Stores the helper as given. A null from the supplier is not rejected here.
   */
  public static void injectWorkerHelper(OrderByDoorDoneWorker instance, WorkerHelper workerHelper) {
    instance.workerHelper = workerHelper;
  }

  /**
   * Shared with the factory, which calls this same static method after construction.
   */
  public static void injectTaskCompleteRepository(OrderByDoorDoneWorker instance,
      TaskCompleteRepository taskCompleteRepository) {
    instance.taskCompleteRepository = taskCompleteRepository;
  }

  /**
   * Same package-visibility requirement as the other setters in this class.
   */
  public static void injectCancellationTaskHandler(OrderByDoorDoneWorker instance,
      CancellationTaskHandler cancellationTaskHandler) {
    instance.cancellationTaskHandler = cancellationTaskHandler;
  }
}
