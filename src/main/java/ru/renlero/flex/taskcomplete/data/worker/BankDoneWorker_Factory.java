/*
 * Builds fully wired BankDoneWorker objects for the Dagger graph. The factory only stores its
 * eight providers and asks them for values inside get(). get() first constructs the worker from
 * the context and worker parameters, then writes the remaining six dependencies into its fields.
 * Those writes go through static setters on the base worker injectors and on
 * BankDoneWorker_MembersInjector, so the factory and the member injector assign the worker's
 * fields the same way.
 */
package ru.renlero.flex.taskcomplete.data.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.google.gson.Gson;

import app.tasks2.CancellationTaskHandler;
import app.tasks2.TaskCompleteRepository;

import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences;
import ru.renlero.flex.base.data.worker.BaseRequestWorker_MembersInjector;
import ru.renlero.flex.base.data.worker.BaseWorker_MembersInjector;
import ru.renlero.flex.taskcomplete.data.TaskCompleteApi;

import app.settings.UserSettingsProvider;

public final class BankDoneWorker_Factory implements dagger.internal.Factory<BankDoneWorker> {
  /**
   * Each provider is asked exactly once per get() call. Whether the worker gets a shared or a
   * fresh dependency depends on how that provider is scoped, not on this class.
   */
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<WorkerParameters> workerParamsProvider;

  private final javax.inject.Provider<WorkerPreferences> workerPreferencesProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<UserSettingsProvider> userPreferencesRepositoryProvider;

  private final javax.inject.Provider<TaskCompleteApi> taskCompleteApiProvider;

  private final javax.inject.Provider<TaskCompleteRepository> taskCompleteRepositoryProvider;

  private final javax.inject.Provider<CancellationTaskHandler> cancellationTaskHandlerProvider;

  public BankDoneWorker_Factory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<WorkerParameters> workerParamsProvider,
      javax.inject.Provider<WorkerPreferences> workerPreferencesProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<UserSettingsProvider> userPreferencesRepositoryProvider,
      javax.inject.Provider<TaskCompleteApi> taskCompleteApiProvider,
      javax.inject.Provider<TaskCompleteRepository> taskCompleteRepositoryProvider,
      javax.inject.Provider<CancellationTaskHandler> cancellationTaskHandlerProvider) {
    // The constructor only stores the providers and checks none of them. A null provider surfaces
    // later, as a NullPointerException on the first get().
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
  public BankDoneWorker get() {
    // The worker must exist before any field setter can run. Only the context and worker
    // parameters travel through the constructor; everything else is written afterwards.
    BankDoneWorker instance = newInstance(contextProvider.get(), workerParamsProvider.get());
    // Fields declared on the base worker classes are written before BankDoneWorker's own three. If
    // any provider throws, the exception leaves get() and the partly filled instance is never
    // returned.
    BaseWorker_MembersInjector.injectWorkerPreferences(instance, workerPreferencesProvider.get());
    BaseRequestWorker_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseRequestWorker_MembersInjector.injectUserPreferencesRepository(instance, userPreferencesRepositoryProvider.get());
    BankDoneWorker_MembersInjector.injectTaskCompleteApi(instance, taskCompleteApiProvider.get());
    BankDoneWorker_MembersInjector.injectTaskCompleteRepository(instance, taskCompleteRepositoryProvider.get());
    BankDoneWorker_MembersInjector.injectCancellationTaskHandler(instance, cancellationTaskHandlerProvider.get());
    // newInstance always uses new, so every get() call hands back a distinct worker object.
    return instance;
  }

  /**
   * Static entry point that passes the eight providers unchanged, in the same order, to the
   * constructor. The provider types differ, so a swapped argument fails to compile rather than
   * mis-wiring.
   */
  public static BankDoneWorker_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<WorkerParameters> workerParamsProvider,
      javax.inject.Provider<WorkerPreferences> workerPreferencesProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<UserSettingsProvider> userPreferencesRepositoryProvider,
      javax.inject.Provider<TaskCompleteApi> taskCompleteApiProvider,
      javax.inject.Provider<TaskCompleteRepository> taskCompleteRepositoryProvider,
      javax.inject.Provider<CancellationTaskHandler> cancellationTaskHandlerProvider) {
    return new BankDoneWorker_Factory(contextProvider, workerParamsProvider, workerPreferencesProvider, gsonProvider, userPreferencesRepositoryProvider, taskCompleteApiProvider, taskCompleteRepositoryProvider, cancellationTaskHandlerProvider);
  }

  /**
   * Builds a bare worker and sets none of the six injected fields. Code that calls this directly
   * must fill them itself, for example through BankDoneWorker_MembersInjector.
   */
  public static BankDoneWorker newInstance(Context context, WorkerParameters workerParams) {
    return new BankDoneWorker(context, workerParams);
  }
}
