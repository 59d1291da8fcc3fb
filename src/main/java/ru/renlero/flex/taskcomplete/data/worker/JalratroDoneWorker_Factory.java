/*
 * Turns eight providers into ready JalratroDoneWorker objects whenever the dependency graph asks
 * for one. The providers are held untouched until get(), which makes the worker and then calls the
 * static field setters of the two base worker injectors and of JalratroDoneWorker_MembersInjector.
 * The field-writing logic therefore lives in one place, shared by this factory and the member
 * injector. create and newInstance are static shortcuts: the first builds the factory, and the
 * second builds a worker with no field injection.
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

/**
 * Builds a JalratroDoneWorker from eight suppliers. The context and worker parameters go to the
 * constructor, and six go into fields afterwards.
 */
public final class JalratroDoneWorker_Factory implements dagger.internal.Factory<JalratroDoneWorker> {
  /**
   * Each stored provider is queried once per get() call. What the worker receives is whatever that
   * provider yields then, which depends on the provider's own scoping.
   */
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<WorkerParameters> workerParamsProvider;

  private final javax.inject.Provider<WorkerPreferences> workerPreferencesProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<UserSettingsProvider> userPreferencesRepositoryProvider;

  private final javax.inject.Provider<TaskCompleteApi> taskCompleteApiProvider;

  private final javax.inject.Provider<TaskCompleteRepository> taskCompleteRepositoryProvider;

  private final javax.inject.Provider<CancellationTaskHandler> cancellationTaskHandlerProvider;

  public JalratroDoneWorker_Factory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<WorkerParameters> workerParamsProvider,
      javax.inject.Provider<WorkerPreferences> workerPreferencesProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<UserSettingsProvider> userPreferencesRepositoryProvider,
      javax.inject.Provider<TaskCompleteApi> taskCompleteApiProvider,
      javax.inject.Provider<TaskCompleteRepository> taskCompleteRepositoryProvider,
      javax.inject.Provider<CancellationTaskHandler> cancellationTaskHandlerProvider) {
    // The constructor only keeps references to the providers. No provider is called here, so
    // building the factory cannot fail because a dependency is unavailable.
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
  public JalratroDoneWorker get() {
    // Only the context and worker parameters are needed to construct the worker. The other six
    // values cannot be passed yet, because their setters need an existing object.
    JalratroDoneWorker instance = newInstance(contextProvider.get(), workerParamsProvider.get());
    // Fields from the base worker classes are filled before JalratroDoneWorker's own. Nothing is
    // null-checked.
    BaseWorker_MembersInjector.injectWorkerPreferences(instance, workerPreferencesProvider.get());
    // Gson and the user settings provider belong to the request-worker base class, which is why
    // they go through BaseRequestWorker_MembersInjector rather than the Jalratro injector.
    BaseRequestWorker_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseRequestWorker_MembersInjector.injectUserPreferencesRepository(instance, userPreferencesRepositoryProvider.get());
    // These three setters are static, so the factory uses them without creating a
    // JalratroDoneWorker_MembersInjector instance.
    JalratroDoneWorker_MembersInjector.injectTaskCompleteApi(instance, taskCompleteApiProvider.get());
    JalratroDoneWorker_MembersInjector.injectTaskCompleteRepository(instance, taskCompleteRepositoryProvider.get());
    JalratroDoneWorker_MembersInjector.injectCancellationTaskHandler(instance, cancellationTaskHandlerProvider.get());
    // If any provider above throws, this line is never reached and the partly filled worker is
    // discarded. Every successful call returns a new object.
    return instance;
  }

  /**
   * Forwards the eight providers unchanged to the constructor. Their types all differ, so passing
   * them in the wrong order fails to compile.
   */
  public static JalratroDoneWorker_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<WorkerParameters> workerParamsProvider,
      javax.inject.Provider<WorkerPreferences> workerPreferencesProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<UserSettingsProvider> userPreferencesRepositoryProvider,
      javax.inject.Provider<TaskCompleteApi> taskCompleteApiProvider,
      javax.inject.Provider<TaskCompleteRepository> taskCompleteRepositoryProvider,
      javax.inject.Provider<CancellationTaskHandler> cancellationTaskHandlerProvider) {
    return new JalratroDoneWorker_Factory(contextProvider, workerParamsProvider, workerPreferencesProvider, gsonProvider, userPreferencesRepositoryProvider, taskCompleteApiProvider, taskCompleteRepositoryProvider, cancellationTaskHandlerProvider);
  }

  /**
   * Returns a worker with none of the six injected fields set by this method. Callers outside
   * get() must populate them, for example through the member injector.
   */
  public static JalratroDoneWorker newInstance(Context context, WorkerParameters workerParams) {
    return new JalratroDoneWorker(context, workerParams);
  }
}
