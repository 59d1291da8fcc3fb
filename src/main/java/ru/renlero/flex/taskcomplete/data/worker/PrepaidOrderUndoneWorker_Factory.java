/*
 * Creates PrepaidOrderUndoneWorker instances for Dagger. Each worker is constructed from a Context
 * and WorkerParameters, and then five fields are assigned: three from its base worker classes and
 * two of its own. Unlike the done workers, this one receives no cancellation handler, so its own
 * injection stops at the API and the repository.
 */
package ru.renlero.flex.taskcomplete.data.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.google.gson.Gson;

import dagger.internal.Factory;

import app.tasks2.TaskCompleteRepository;

import javax.inject.Provider;

import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences;
import ru.renlero.flex.base.data.worker.BaseRequestWorker_MembersInjector;
import ru.renlero.flex.base.data.worker.BaseWorker_MembersInjector;
import ru.renlero.flex.taskcomplete.data.TaskCompleteApi;

import app.settings.UserSettingsProvider;

public final class PrepaidOrderUndoneWorker_Factory implements Factory<PrepaidOrderUndoneWorker> {
  /**
   * Each provider is kept and queried once per get() call, not here.
   */
  private final Provider<Context> contextProvider;

  private final Provider<WorkerParameters> workerParamsProvider;

  private final Provider<WorkerPreferences> workerPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserSettingsProvider> userPreferencesRepositoryProvider;

  private final Provider<TaskCompleteApi> taskCompleteApiProvider;

  private final Provider<TaskCompleteRepository> taskCompleteRepositoryProvider;

  public PrepaidOrderUndoneWorker_Factory(Provider<Context> contextProvider,
      Provider<WorkerParameters> workerParamsProvider,
      Provider<WorkerPreferences> workerPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<UserSettingsProvider> userPreferencesRepositoryProvider,
      Provider<TaskCompleteApi> taskCompleteApiProvider,
      Provider<TaskCompleteRepository> taskCompleteRepositoryProvider) {
    // Stores the seven providers without calling any of them, so building the factory cannot fail
    // on a dependency.
    this.contextProvider = contextProvider;
    this.workerParamsProvider = workerParamsProvider;
    this.workerPreferencesProvider = workerPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.taskCompleteApiProvider = taskCompleteApiProvider;
    this.taskCompleteRepositoryProvider = taskCompleteRepositoryProvider;
  }

  @Override
  public PrepaidOrderUndoneWorker get() {
    // The API and repository are still unset while the worker's constructor runs; they are
    // assigned only by the calls below.
    PrepaidOrderUndoneWorker instance = newInstance(contextProvider.get(), workerParamsProvider.get());
    // Base-class fields are set first, then the subclass's own; providers are asked for values in
    // exactly this order.
    BaseWorker_MembersInjector.injectWorkerPreferences(instance, workerPreferencesProvider.get());
    BaseRequestWorker_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseRequestWorker_MembersInjector.injectUserPreferencesRepository(instance, userPreferencesRepositoryProvider.get());
    // The static helpers of the members injector do the assignment, so this path and injectMembers
    // set these two fields identically, without any null check.
    PrepaidOrderUndoneWorker_MembersInjector.injectTaskCompleteApi(instance, taskCompleteApiProvider.get());
    PrepaidOrderUndoneWorker_MembersInjector.injectTaskCompleteRepository(instance, taskCompleteRepositoryProvider.get());
    // The worker is returned with five fields injected on top of its constructor arguments.
    return instance;
  }

  public static PrepaidOrderUndoneWorker_Factory create(Provider<Context> contextProvider,
      Provider<WorkerParameters> workerParamsProvider,
      Provider<WorkerPreferences> workerPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<UserSettingsProvider> userPreferencesRepositoryProvider,
      Provider<TaskCompleteApi> taskCompleteApiProvider,
      Provider<TaskCompleteRepository> taskCompleteRepositoryProvider) {
    // Forwards the seven providers, in constructor order, to a new factory.
    return new PrepaidOrderUndoneWorker_Factory(contextProvider, workerParamsProvider, workerPreferencesProvider, gsonProvider, userPreferencesRepositoryProvider, taskCompleteApiProvider, taskCompleteRepositoryProvider);
  }

  /**
   * Constructs the worker without injecting anything; its injected fields stay unset unless
   * injectMembers runs afterward.
   */
  public static PrepaidOrderUndoneWorker newInstance(Context context, WorkerParameters workerParams) {
    return new PrepaidOrderUndoneWorker(context, workerParams);
  }
}
