/*
 * Builds PvzDeliveryDoneWorker objects for Dagger. Each get() call constructs a new worker from a
 * Context and WorkerParameters, then sets six further values from the stored providers. The values
 * handled by BaseWorker_MembersInjector and BaseRequestWorker_MembersInjector (WorkerPreferences,
 * Gson, UserSettingsProvider) are set first. The worker's own TaskCompleteApi,
 * TaskCompleteRepository and CancellationTaskHandler follow, set through the static setters of
 * PvzDeliveryDoneWorker_MembersInjector. The static create returns a factory, and newInstance
 * returns a bare, uninjected worker.
 */
package ru.renlero.flex.taskcomplete.data.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.google.gson.Gson;

import app.tasks2.TaskCompleteRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences;
import ru.renlero.flex.base.data.worker.BaseRequestWorker_MembersInjector;
import ru.renlero.flex.base.data.worker.BaseWorker_MembersInjector;
import ru.renlero.flex.taskcomplete.data.TaskCompleteApi;

import app.settings.UserSettingsProvider;

import app.tasks2.CancellationTaskHandler;

public final class PvzDeliveryDoneWorker_Factory implements Factory<PvzDeliveryDoneWorker> {
  /**
   * Context and WorkerParameters are asked for again on every get(), so each new worker receives
   * whatever these providers hand out at that call.
   */
  private final Provider<Context> contextProvider;

  private final Provider<WorkerParameters> workerParamsProvider;

  private final Provider<WorkerPreferences> workerPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Supplies the UserSettingsProvider that get() passes to
   * BaseRequestWorker_MembersInjector.injectUserPreferencesRepository.
   */
  private final Provider<UserSettingsProvider> userPreferencesRepositoryProvider;

  private final Provider<TaskCompleteApi> taskCompleteApiProvider;

  private final Provider<TaskCompleteRepository> taskCompleteRepositoryProvider;

  private final Provider<CancellationTaskHandler> cancellationTaskHandlerProvider;

  public PvzDeliveryDoneWorker_Factory(Provider<Context> contextProvider,
      Provider<WorkerParameters> workerParamsProvider,
      Provider<WorkerPreferences> workerPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<UserSettingsProvider> userPreferencesRepositoryProvider,
      Provider<TaskCompleteApi> taskCompleteApiProvider,
      Provider<TaskCompleteRepository> taskCompleteRepositoryProvider,
      Provider<CancellationTaskHandler> cancellationTaskHandlerProvider) {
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
  public PvzDeliveryDoneWorker get() {
    // Only context and parameters go through the constructor, so the injected fields are still
    // unset while it runs; the steps below fill them in.
    PvzDeliveryDoneWorker instance = newInstance(contextProvider.get(), workerParamsProvider.get());
    // A provider that throws aborts get() at that step, and the partly filled worker is never
    // returned.
    BaseWorker_MembersInjector.injectWorkerPreferences(instance, workerPreferencesProvider.get());
    BaseRequestWorker_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseRequestWorker_MembersInjector.injectUserPreferencesRepository(instance, userPreferencesRepositoryProvider.get());
    // The worker-specific fields come after those set by the base injectors, in the same order as
    // PvzDeliveryDoneWorker_MembersInjector.injectMembers, so both paths leave the worker in the
    // same state.
    PvzDeliveryDoneWorker_MembersInjector.injectTaskCompleteApi(instance, taskCompleteApiProvider.get());
    PvzDeliveryDoneWorker_MembersInjector.injectTaskCompleteRepository(instance, taskCompleteRepositoryProvider.get());
    PvzDeliveryDoneWorker_MembersInjector.injectCancellationTaskHandler(instance, cancellationTaskHandlerProvider.get());
    return instance;
  }

  public static PvzDeliveryDoneWorker_Factory create(Provider<Context> contextProvider,
      Provider<WorkerParameters> workerParamsProvider,
      Provider<WorkerPreferences> workerPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<UserSettingsProvider> userPreferencesRepositoryProvider,
      Provider<TaskCompleteApi> taskCompleteApiProvider,
      Provider<TaskCompleteRepository> taskCompleteRepositoryProvider,
      Provider<CancellationTaskHandler> cancellationTaskHandlerProvider) {
    return new PvzDeliveryDoneWorker_Factory(contextProvider, workerParamsProvider, workerPreferencesProvider, gsonProvider, userPreferencesRepositoryProvider, taskCompleteApiProvider, taskCompleteRepositoryProvider, cancellationTaskHandlerProvider);
  }

  /**
   * Returns a worker with none of the six values set; a caller using this directly must inject
   * them itself, for example through the members injector.
   */
  public static PvzDeliveryDoneWorker newInstance(Context context, WorkerParameters workerParams) {
    return new PvzDeliveryDoneWorker(context, workerParams);
  }
}
