/*
 * Builds PrincipalDoneWorker instances for Dagger by constructing each one from a Context and
 * WorkerParameters and then assigning six fields. The three base-class fields come first, followed
 * by the worker's own API, repository and cancellation handler. Those last three are written
 * through static helpers of PrincipalDoneWorker_MembersInjector, so injection here and through
 * that injector stays identical.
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

public final class PrincipalDoneWorker_Factory implements Factory<PrincipalDoneWorker> {
  /**
   * Every provider is held for later use; values are pulled from it only when get() builds a
   * worker.
   */
  private final Provider<Context> contextProvider;

  private final Provider<WorkerParameters> workerParamsProvider;

  private final Provider<WorkerPreferences> workerPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserSettingsProvider> userPreferencesRepositoryProvider;

  private final Provider<TaskCompleteApi> taskCompleteApiProvider;

  private final Provider<TaskCompleteRepository> taskCompleteRepositoryProvider;

  private final Provider<CancellationTaskHandler> cancellationTaskHandlerProvider;

  public PrincipalDoneWorker_Factory(Provider<Context> contextProvider,
      Provider<WorkerParameters> workerParamsProvider,
      Provider<WorkerPreferences> workerPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<UserSettingsProvider> userPreferencesRepositoryProvider,
      Provider<TaskCompleteApi> taskCompleteApiProvider,
      Provider<TaskCompleteRepository> taskCompleteRepositoryProvider,
      Provider<CancellationTaskHandler> cancellationTaskHandlerProvider) {
    // Only stores the eight providers; a dependency that cannot be supplied surfaces at the first
    // get(), not here.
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
  public PrincipalDoneWorker get() {
    // The constructor receives just the context and parameters, so the injected fields below are
    // still unset while it runs.
    PrincipalDoneWorker instance = newInstance(contextProvider.get(), workerParamsProvider.get());
    // Order runs from BaseWorker to BaseRequestWorker to the worker itself, and each provider is
    // called exactly once per new worker.
    BaseWorker_MembersInjector.injectWorkerPreferences(instance, workerPreferencesProvider.get());
    BaseRequestWorker_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseRequestWorker_MembersInjector.injectUserPreferencesRepository(instance, userPreferencesRepositoryProvider.get());
    // The worker's own fields are set through static helpers that store each value as given, with
    // no null check.
    PrincipalDoneWorker_MembersInjector.injectTaskCompleteApi(instance, taskCompleteApiProvider.get());
    PrincipalDoneWorker_MembersInjector.injectTaskCompleteRepository(instance, taskCompleteRepositoryProvider.get());
    // The cancellation handler is assigned last, after the API and the repository.
    PrincipalDoneWorker_MembersInjector.injectCancellationTaskHandler(instance, cancellationTaskHandlerProvider.get());
    // The returned worker has all six injected fields assigned.
    return instance;
  }

  public static PrincipalDoneWorker_Factory create(Provider<Context> contextProvider,
      Provider<WorkerParameters> workerParamsProvider,
      Provider<WorkerPreferences> workerPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<UserSettingsProvider> userPreferencesRepositoryProvider,
      Provider<TaskCompleteApi> taskCompleteApiProvider,
      Provider<TaskCompleteRepository> taskCompleteRepositoryProvider,
      Provider<CancellationTaskHandler> cancellationTaskHandlerProvider) {
    // Passes the eight providers through unchanged, in constructor order.
    return new PrincipalDoneWorker_Factory(contextProvider, workerParamsProvider, workerPreferencesProvider, gsonProvider, userPreferencesRepositoryProvider, taskCompleteApiProvider, taskCompleteRepositoryProvider, cancellationTaskHandlerProvider);
  }

  /**
   * Returns a worker with no injected fields; only a later injectMembers call, or the get() path,
   * assigns them.
   */
  public static PrincipalDoneWorker newInstance(Context context, WorkerParameters workerParams) {
    return new PrincipalDoneWorker(context, workerParams);
  }
}
