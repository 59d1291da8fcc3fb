/*
 * Fills the dependencies of an OrderByDoorDoneWorker that already exists. Seven providers are
 * stored when the injector is created and asked for values only inside injectMembers. The three
 * base-class fields are written through the base worker injectors, and the worker's own four (the
 * API, WorkerHelper, repository and cancellation handler) through the static setters here.
 * OrderByDoorDoneWorker_Factory calls the same static setters after constructing a worker, so both
 * paths assign fields the same way.
 */
package ru.renlero.flex.taskcomplete.data.worker;

import com.google.gson.Gson;

import dagger.MembersInjector;

import app.tasks2.CancellationTaskHandler;
import app.tasks2.TaskCompleteRepository;

import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences;
import ru.renlero.flex.base.data.worker.BaseRequestWorker_MembersInjector;
import ru.renlero.flex.base.data.worker.BaseWorker_MembersInjector;
import ru.renlero.flex.base.data.worker.WorkerHelper;
import ru.renlero.flex.taskcomplete.data.TaskCompleteApi;

import app.settings.UserSettingsProvider;

public final class OrderByDoorDoneWorker_MembersInjector implements MembersInjector<OrderByDoorDoneWorker> {
  private final javax.inject.Provider<WorkerPreferences> workerPreferencesProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<UserSettingsProvider> userPreferencesRepositoryProvider;

  private final javax.inject.Provider<TaskCompleteApi> taskCompleteApiProvider;

  /**
   * This WorkerHelper provider is the one dependency this injector has beyond the bank and
   * jalratro injectors. It keeps the same position between the API and the repository as in the
   * factory.
   */
  private final javax.inject.Provider<WorkerHelper> workerHelperProvider;

  private final javax.inject.Provider<TaskCompleteRepository> taskCompleteRepositoryProvider;

  private final javax.inject.Provider<CancellationTaskHandler> cancellationTaskHandlerProvider;

  public OrderByDoorDoneWorker_MembersInjector(
      javax.inject.Provider<WorkerPreferences> workerPreferencesProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<UserSettingsProvider> userPreferencesRepositoryProvider,
      javax.inject.Provider<TaskCompleteApi> taskCompleteApiProvider,
      javax.inject.Provider<WorkerHelper> workerHelperProvider,
      javax.inject.Provider<TaskCompleteRepository> taskCompleteRepositoryProvider,
      javax.inject.Provider<CancellationTaskHandler> cancellationTaskHandlerProvider) {
    // The constructor keeps references only. No provider is called here, so an unavailable
    // dependency shows up later, in injectMembers.
    this.workerPreferencesProvider = workerPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.taskCompleteApiProvider = taskCompleteApiProvider;
    this.workerHelperProvider = workerHelperProvider;
    this.taskCompleteRepositoryProvider = taskCompleteRepositoryProvider;
    this.cancellationTaskHandlerProvider = cancellationTaskHandlerProvider;
  }

  /**
   * Returns the injector through the MembersInjector interface. Its seven arguments follow the
   * same order as the constructor.
   */
  public static MembersInjector<OrderByDoorDoneWorker> create(
      javax.inject.Provider<WorkerPreferences> workerPreferencesProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<UserSettingsProvider> userPreferencesRepositoryProvider,
      javax.inject.Provider<TaskCompleteApi> taskCompleteApiProvider,
      javax.inject.Provider<WorkerHelper> workerHelperProvider,
      javax.inject.Provider<TaskCompleteRepository> taskCompleteRepositoryProvider,
      javax.inject.Provider<CancellationTaskHandler> cancellationTaskHandlerProvider) {
    return new OrderByDoorDoneWorker_MembersInjector(workerPreferencesProvider, gsonProvider, userPreferencesRepositoryProvider, taskCompleteApiProvider, workerHelperProvider, taskCompleteRepositoryProvider, cancellationTaskHandlerProvider);
  }

  @Override
  public void injectMembers(OrderByDoorDoneWorker instance) {
    // Writes happen in a fixed order: base fields, then the API, WorkerHelper, repository and
    // cancellation handler. A second call overwrites all seven fields without checking them.
    BaseWorker_MembersInjector.injectWorkerPreferences(instance, workerPreferencesProvider.get());
    BaseRequestWorker_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseRequestWorker_MembersInjector.injectUserPreferencesRepository(instance, userPreferencesRepositoryProvider.get());
    injectTaskCompleteApi(instance, taskCompleteApiProvider.get());
    // The only write here that the bank and jalratro injectors do not perform. If the provider
    // throws, the later fields stay unset.
    injectWorkerHelper(instance, workerHelperProvider.get());
    injectTaskCompleteRepository(instance, taskCompleteRepositoryProvider.get());
    injectCancellationTaskHandler(instance, cancellationTaskHandlerProvider.get());
  }

  public static void injectTaskCompleteApi(OrderByDoorDoneWorker instance,
      TaskCompleteApi taskCompleteApi) {
    instance.taskCompleteApi = taskCompleteApi;
  }

  /**
   * Assigns the field directly, so OrderByDoorDoneWorker must keep workerHelper accessible within
   * this package. The factory relies on this same method.
   */
  public static void injectWorkerHelper(OrderByDoorDoneWorker instance, WorkerHelper workerHelper) {
    instance.workerHelper = workerHelper;
  }

  /**
   * Stores the repository as given, with no null check. The factory calls this setter after
   * injectWorkerHelper, matching the order in injectMembers.
   */
  public static void injectTaskCompleteRepository(OrderByDoorDoneWorker instance,
      TaskCompleteRepository taskCompleteRepository) {
    instance.taskCompleteRepository = taskCompleteRepository;
  }

  /**
   * This is the final write of both injectMembers and the factory's get(). Like the other setters,
   * it needs cancellationTaskHandler to be visible inside this package.
   */
  public static void injectCancellationTaskHandler(OrderByDoorDoneWorker instance,
      CancellationTaskHandler cancellationTaskHandler) {
    instance.cancellationTaskHandler = cancellationTaskHandler;
  }
}
