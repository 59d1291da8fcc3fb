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
 * Fills the six injectable fields of a BankDoneWorker that already exists. It never constructs one
 * and takes no context or worker parameters.
 */
public final class BankDoneWorker_MembersInjector implements b_2<BankDoneWorker> {
  private final me.a_2<WorkerPreferences> workerPreferencesProvider;

  private final me.a_2<Gson> gsonProvider;

  private final me.a_2<UserSettingsProvider> userPreferencesRepositoryProvider;

  private final me.a_2<TaskCompleteApi> taskCompleteApiProvider;

  private final me.a_2<TaskCompleteRepository> taskCompleteRepositoryProvider;

  private final me.a_2<CancellationTaskHandler> cancellationTaskHandlerProvider;

  /**
   * Parameter order must match create(). Each supplier is stored as given, and none is called
   * until injectMembers runs.
   */
  public BankDoneWorker_MembersInjector(me.a_2<WorkerPreferences> workerPreferencesProvider,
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

  public static b_2<BankDoneWorker> create(
      me.a_2<WorkerPreferences> workerPreferencesProvider,
      me.a_2<Gson> gsonProvider,
      me.a_2<UserSettingsProvider> userPreferencesRepositoryProvider,
      me.a_2<TaskCompleteApi> taskCompleteApiProvider,
      me.a_2<TaskCompleteRepository> taskCompleteRepositoryProvider,
      me.a_2<CancellationTaskHandler> cancellationTaskHandlerProvider) {
    return new BankDoneWorker_MembersInjector(workerPreferencesProvider, gsonProvider, userPreferencesRepositoryProvider, taskCompleteApiProvider, taskCompleteRepositoryProvider, cancellationTaskHandlerProvider);
  }

  @Override
  public void injectMembers(BankDoneWorker instance) {
    BaseWorker_MembersInjector.injectWorkerPreferences(instance, workerPreferencesProvider.get());
    BaseRequestWorker_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseRequestWorker_MembersInjector.injectUserPreferencesRepository(instance, userPreferencesRepositoryProvider.get());
    injectTaskCompleteApi(instance, taskCompleteApiProvider.get());
    injectTaskCompleteRepository(instance, taskCompleteRepositoryProvider.get());
    injectCancellationTaskHandler(instance, cancellationTaskHandlerProvider.get());
  }

  /**
   * Assigns the field directly, so BankDoneWorker must keep taskCompleteApi visible to this
   * package. Making it private breaks both this class and the factory.
   */
  public static void injectTaskCompleteApi(BankDoneWorker instance,
      TaskCompleteApi taskCompleteApi) {
    instance.taskCompleteApi = taskCompleteApi;
  }

  /**
   * Plain assignment with no null check; a null from the supplier is stored as is.
   */
  public static void injectTaskCompleteRepository(BankDoneWorker instance,
      TaskCompleteRepository taskCompleteRepository) {
    instance.taskCompleteRepository = taskCompleteRepository;
  }

  /**
   * Same direct-write rule as the other setters; the factory also calls this.
   */
  public static void injectCancellationTaskHandler(BankDoneWorker instance,
      CancellationTaskHandler cancellationTaskHandler) {
    instance.cancellationTaskHandler = cancellationTaskHandler;
  }
}
