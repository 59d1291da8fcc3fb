/*
 * Creates a fully wired PrepaidOrderDoneWorker for Dagger in two stages. The worker is first
 * constructed from a Context and WorkerParameters. Six fields are then filled in: three declared
 * on its base worker classes, followed by the three it declares itself. The field writes go
 * through the static helpers of PrepaidOrderDoneWorker_MembersInjector, so this factory and that
 * injector set each field the same way.
 */
package ru.renlero.flex.taskcomplete.data.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.google.gson.Gson;

import dagger.internal.Factory;

import app.tasks2.CancellationTaskHandler;
import app.tasks2.TaskCompleteRepository;

import javax.inject.Provider;

import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences;
import ru.renlero.flex.base.data.worker.BaseRequestWorker_MembersInjector;
import ru.renlero.flex.base.data.worker.BaseWorker_MembersInjector;
import ru.renlero.flex.taskcomplete.data.TaskCompleteApi;

import app.settings.UserSettingsProvider;

public final class PrepaidOrderDoneWorker_Factory implements Factory<PrepaidOrderDoneWorker> {
  /**
   * Providers are only stored here; each one is asked for a value when get() runs, so every new
   * worker takes whatever its providers return at that moment.
   */
  private final Provider<Context> contextProvider;

  private final Provider<WorkerParameters> workerParamsProvider;

  private final Provider<WorkerPreferences> workerPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserSettingsProvider> userPreferencesRepositoryProvider;

  private final Provider<TaskCompleteApi> taskCompleteApiProvider;

  private final Provider<TaskCompleteRepository> taskCompleteRepositoryProvider;

  private final Provider<CancellationTaskHandler> cancellationTaskHandlerProvider;

  public PrepaidOrderDoneWorker_Factory(Provider<Context> contextProvider,
      Provider<WorkerParameters> workerParamsProvider,
      Provider<WorkerPreferences> workerPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<UserSettingsProvider> userPreferencesRepositoryProvider,
      Provider<TaskCompleteApi> taskCompleteApiProvider,
      Provider<TaskCompleteRepository> taskCompleteRepositoryProvider,
      Provider<CancellationTaskHandler> cancellationTaskHandlerProvider) {
    // No provider is called during construction, so a dependency that cannot be supplied shows up
    // only on the first get().
    this.contextProvider = contextProvider;
    this.workerParamsProvider = workerParamsProvider;
    this.workerPreferencesProvider = workerPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.taskCompleteApiProvider = taskCompleteApiProvider;
    this.taskCompleteRepositoryProvider = taskCompleteRepositoryProvider;
    this.cancellationTaskHandlerProvider = cancellationTaskHandlerProvider;
  }

  @Override
  public PrepaidOrderDoneWorker get() {
    // The worker's constructor runs before any field below is set, so code in that constructor
    // sees the API, repository and cancellation handler as still unset.
    PrepaidOrderDoneWorker instance = newInstance(contextProvider.get(), workerParamsProvider.get());
    // Injection goes from base class to subclass: BaseWorker first, then BaseRequestWorker, then
    // the worker's own fields; each provider's get() is called once per worker, in this order.
    BaseWorker_MembersInjector.injectWorkerPreferences(instance, workerPreferencesProvider.get());
    BaseRequestWorker_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseRequestWorker_MembersInjector.injectUserPreferencesRepository(instance, userPreferencesRepositoryProvider.get());
    // Values are assigned straight into the worker, with no null check, so whatever a provider
    // returns, null included, ends up in the field.
    PrepaidOrderDoneWorker_MembersInjector.injectTaskCompleteApi(instance, taskCompleteApiProvider.get());
    PrepaidOrderDoneWorker_MembersInjector.injectTaskCompleteRepository(instance, taskCompleteRepositoryProvider.get());
    PrepaidOrderDoneWorker_MembersInjector.injectCancellationTaskHandler(instance, cancellationTaskHandlerProvider.get());
    // The returned worker has all six injected fields assigned, in addition to the two constructor
    // arguments.
    return instance;
  }

  /**
   * Takes the same eight providers in the same order as the constructor and simply forwards them.
   */
  public static PrepaidOrderDoneWorker_Factory create(Provider<Context> contextProvider,
      Provider<WorkerParameters> workerParamsProvider,
      Provider<WorkerPreferences> workerPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<UserSettingsProvider> userPreferencesRepositoryProvider,
      Provider<TaskCompleteApi> taskCompleteApiProvider,
      Provider<TaskCompleteRepository> taskCompleteRepositoryProvider,
      Provider<CancellationTaskHandler> cancellationTaskHandlerProvider) {
    return new PrepaidOrderDoneWorker_Factory(contextProvider, workerParamsProvider, workerPreferencesProvider, gsonProvider, userPreferencesRepositoryProvider, taskCompleteApiProvider, taskCompleteRepositoryProvider, cancellationTaskHandlerProvider);
  }

  /**
   * Builds the worker with no field injection at all; a worker made only through this method keeps
   * its injected fields unset until injectMembers is applied to it.
   */
  public static PrepaidOrderDoneWorker newInstance(Context context, WorkerParameters workerParams) {
    return new PrepaidOrderDoneWorker(context, workerParams);
  }
}
