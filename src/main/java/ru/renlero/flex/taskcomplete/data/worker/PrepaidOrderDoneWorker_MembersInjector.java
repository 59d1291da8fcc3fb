/*
 * Fills the injectable fields of a PrepaidOrderDoneWorker that has already been constructed
 * elsewhere. injectMembers takes one value from each of six providers and writes it in a fixed
 * order: the BaseWorker field, then the two BaseRequestWorker fields, then the worker's own three.
 * The static inject methods are also called directly by the worker's factory, so changing how a
 * field is assigned here changes both paths.
 */
package ru.renlero.flex.taskcomplete.data.worker;

import com.google.gson.Gson;

import dagger.MembersInjector;

import app.tasks2.CancellationTaskHandler;
import app.tasks2.TaskCompleteRepository;

import javax.inject.Provider;

import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences;
import ru.renlero.flex.base.data.worker.BaseRequestWorker_MembersInjector;
import ru.renlero.flex.base.data.worker.BaseWorker_MembersInjector;
import ru.renlero.flex.taskcomplete.data.TaskCompleteApi;

import app.settings.UserSettingsProvider;

public final class PrepaidOrderDoneWorker_MembersInjector implements MembersInjector<PrepaidOrderDoneWorker> {
  /**
   * There are no Context or WorkerParameters providers, because this class never constructs the
   * worker; it only writes fields.
   */
  private final Provider<WorkerPreferences> workerPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserSettingsProvider> userPreferencesRepositoryProvider;

  private final Provider<TaskCompleteApi> taskCompleteApiProvider;

  private final Provider<TaskCompleteRepository> taskCompleteRepositoryProvider;

  private final Provider<CancellationTaskHandler> cancellationTaskHandlerProvider;

  public PrepaidOrderDoneWorker_MembersInjector(Provider<WorkerPreferences> workerPreferencesProvider,
      Provider<Gson> gsonProvider,
      Provider<UserSettingsProvider> userPreferencesRepositoryProvider,
      Provider<TaskCompleteApi> taskCompleteApiProvider,
      Provider<TaskCompleteRepository> taskCompleteRepositoryProvider,
      Provider<CancellationTaskHandler> cancellationTaskHandlerProvider) {
    // Only stores the providers; none is called until injectMembers runs.
    this.workerPreferencesProvider = workerPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.taskCompleteApiProvider = taskCompleteApiProvider;
    this.taskCompleteRepositoryProvider = taskCompleteRepositoryProvider;
    this.cancellationTaskHandlerProvider = cancellationTaskHandlerProvider;
  }

  @Override
  public void injectMembers(PrepaidOrderDoneWorker instance) {
    // Follows the class hierarchy from base to subclass. Every call fetches a value from every
    // provider, so injecting the same worker twice overwrites each field with whatever the
    // providers return the second time.
    BaseWorker_MembersInjector.injectWorkerPreferences(instance, workerPreferencesProvider.get());
    BaseRequestWorker_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseRequestWorker_MembersInjector.injectUserPreferencesRepository(instance, userPreferencesRepositoryProvider.get());
    injectTaskCompleteApi(instance, taskCompleteApiProvider.get());
    injectTaskCompleteRepository(instance, taskCompleteRepositoryProvider.get());
    injectCancellationTaskHandler(instance, cancellationTaskHandlerProvider.get());
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers need no reference to
   * this concrete class.
   */
  public static MembersInjector<PrepaidOrderDoneWorker> create(
      Provider<WorkerPreferences> workerPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<UserSettingsProvider> userPreferencesRepositoryProvider,
      Provider<TaskCompleteApi> taskCompleteApiProvider,
      Provider<TaskCompleteRepository> taskCompleteRepositoryProvider,
      Provider<CancellationTaskHandler> cancellationTaskHandlerProvider) {
    return new PrepaidOrderDoneWorker_MembersInjector(workerPreferencesProvider, gsonProvider, userPreferencesRepositoryProvider, taskCompleteApiProvider, taskCompleteRepositoryProvider, cancellationTaskHandlerProvider);
  }

  /**
   * Writes the handler directly into the worker's field, which therefore cannot be private. The
   * value is stored unchecked, null included, and replaces any earlier one.
   */
  public static void injectCancellationTaskHandler(PrepaidOrderDoneWorker instance,
      CancellationTaskHandler cancellationTaskHandler) {
    instance.cancellationTaskHandler = cancellationTaskHandler;
  }

  /**
   * Direct field write for the API. The factory calls this right after the three base-class
   * injections.
   */
  public static void injectTaskCompleteApi(PrepaidOrderDoneWorker instance,
      TaskCompleteApi taskCompleteApi) {
    instance.taskCompleteApi = taskCompleteApi;
  }

  /**
   * Direct field write for the repository, with the same rules: stored as given and overwriting
   * any previous value.
   */
  public static void injectTaskCompleteRepository(PrepaidOrderDoneWorker instance,
      TaskCompleteRepository taskCompleteRepository) {
    instance.taskCompleteRepository = taskCompleteRepository;
  }
}
