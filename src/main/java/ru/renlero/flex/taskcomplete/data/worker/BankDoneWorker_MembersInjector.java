/*
 * Fills the injectable fields of a BankDoneWorker that has already been constructed elsewhere.
 * injectMembers pulls one value from each of six stored providers and writes it. The three
 * base-class fields go through the base worker injectors, and the worker's own three go through
 * the static setters at the end of this class. BankDoneWorker_Factory reuses those same static
 * setters, so injection after construction and injection inside the factory stay in step.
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

public final class BankDoneWorker_MembersInjector implements MembersInjector<BankDoneWorker> {
  /**
   * The providers are kept in the same order as the writes in injectMembers: the three base fields
   * first, then taskCompleteApi, taskCompleteRepository and cancellationTaskHandler.
   */
  private final javax.inject.Provider<WorkerPreferences> workerPreferencesProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<UserSettingsProvider> userPreferencesRepositoryProvider;

  private final javax.inject.Provider<TaskCompleteApi> taskCompleteApiProvider;

  private final javax.inject.Provider<TaskCompleteRepository> taskCompleteRepositoryProvider;

  private final javax.inject.Provider<CancellationTaskHandler> cancellationTaskHandlerProvider;

  public BankDoneWorker_MembersInjector(javax.inject.Provider<WorkerPreferences> workerPreferencesProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<UserSettingsProvider> userPreferencesRepositoryProvider,
      javax.inject.Provider<TaskCompleteApi> taskCompleteApiProvider,
      javax.inject.Provider<TaskCompleteRepository> taskCompleteRepositoryProvider,
      javax.inject.Provider<CancellationTaskHandler> cancellationTaskHandlerProvider) {
    // The constructor only stores the providers. Nothing is resolved until injectMembers runs, and
    // a null provider fails there with a NullPointerException.
    this.workerPreferencesProvider = workerPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.taskCompleteApiProvider = taskCompleteApiProvider;
    this.taskCompleteRepositoryProvider = taskCompleteRepositoryProvider;
    this.cancellationTaskHandlerProvider = cancellationTaskHandlerProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers and not on this concrete class.
   */
  public static MembersInjector<BankDoneWorker> create(
      javax.inject.Provider<WorkerPreferences> workerPreferencesProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<UserSettingsProvider> userPreferencesRepositoryProvider,
      javax.inject.Provider<TaskCompleteApi> taskCompleteApiProvider,
      javax.inject.Provider<TaskCompleteRepository> taskCompleteRepositoryProvider,
      javax.inject.Provider<CancellationTaskHandler> cancellationTaskHandlerProvider) {
    return new BankDoneWorker_MembersInjector(workerPreferencesProvider, gsonProvider, userPreferencesRepositoryProvider, taskCompleteApiProvider, taskCompleteRepositoryProvider, cancellationTaskHandlerProvider);
  }

  @Override
  public void injectMembers(BankDoneWorker instance) {
    // A repeated call on the same worker overwrites all six fields with whatever the providers
    // return at that moment. Nothing checks whether a field was already set.
    BaseWorker_MembersInjector.injectWorkerPreferences(instance, workerPreferencesProvider.get());
    BaseRequestWorker_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseRequestWorker_MembersInjector.injectUserPreferencesRepository(instance, userPreferencesRepositoryProvider.get());
    injectTaskCompleteApi(instance, taskCompleteApiProvider.get());
    injectTaskCompleteRepository(instance, taskCompleteRepositoryProvider.get());
    injectCancellationTaskHandler(instance, cancellationTaskHandlerProvider.get());
  }

  /**
   * Writes the field directly instead of calling a setter, so BankDoneWorker must keep
   * taskCompleteApi visible inside this package. Making it private or renaming it breaks both this
   * class and the factory.
   */
  public static void injectTaskCompleteApi(BankDoneWorker instance,
      TaskCompleteApi taskCompleteApi) {
    instance.taskCompleteApi = taskCompleteApi;
  }

  /**
   * Same direct write as the setter above, this time for taskCompleteRepository. A null argument
   * is stored as is, without any check.
   */
  public static void injectTaskCompleteRepository(BankDoneWorker instance,
      TaskCompleteRepository taskCompleteRepository) {
    instance.taskCompleteRepository = taskCompleteRepository;
  }

  /**
   * This is the last of the six writes in injectMembers, and the factory also performs it last. It
   * relies on the same package visibility of cancellationTaskHandler.
   */
  public static void injectCancellationTaskHandler(BankDoneWorker instance,
      CancellationTaskHandler cancellationTaskHandler) {
    instance.cancellationTaskHandler = cancellationTaskHandler;
  }
}
