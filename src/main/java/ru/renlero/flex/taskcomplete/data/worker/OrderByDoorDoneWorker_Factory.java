/*
 * Produces OrderByDoorDoneWorker objects on demand for the dependency graph. get() builds the
 * worker from the context and worker parameters, then fills seven fields. Three of those fields
 * come from the base worker classes, and four belong to the worker, including the WorkerHelper.
 * The providers stay unresolved until get() runs. All field writes go through static setters
 * shared with OrderByDoorDoneWorker_MembersInjector, so adding a dependency means updating both
 * classes in matching order.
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
import ru.renlero.flex.base.data.worker.WorkerHelper;
import ru.renlero.flex.taskcomplete.data.TaskCompleteApi;

import app.settings.UserSettingsProvider;

/**
 * Builds an OrderByDoorDoneWorker from nine suppliers. Unlike the bank and jalratro workers, it
 * also receives a WorkerHelper.
 */
public final class OrderByDoorDoneWorker_Factory implements dagger.internal.Factory<OrderByDoorDoneWorker> {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<WorkerParameters> workerParamsProvider;

  private final javax.inject.Provider<WorkerPreferences> workerPreferencesProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<UserSettingsProvider> userPreferencesRepositoryProvider;

  private final javax.inject.Provider<TaskCompleteApi> taskCompleteApiProvider;

  /**
   * This provider sits between taskCompleteApi and taskCompleteRepository in every parameter list
   * of this class. Because the types differ, putting it elsewhere fails to compile rather than
   * mis-wiring.
   */
  private final javax.inject.Provider<WorkerHelper> workerHelperProvider;

  private final javax.inject.Provider<TaskCompleteRepository> taskCompleteRepositoryProvider;

  private final javax.inject.Provider<CancellationTaskHandler> cancellationTaskHandlerProvider;

  public OrderByDoorDoneWorker_Factory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<WorkerParameters> workerParamsProvider,
      javax.inject.Provider<WorkerPreferences> workerPreferencesProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<UserSettingsProvider> userPreferencesRepositoryProvider,
      javax.inject.Provider<TaskCompleteApi> taskCompleteApiProvider,
      javax.inject.Provider<WorkerHelper> workerHelperProvider,
      javax.inject.Provider<TaskCompleteRepository> taskCompleteRepositoryProvider,
      javax.inject.Provider<CancellationTaskHandler> cancellationTaskHandlerProvider) {
    // The constructor only stores the nine providers. Resolution is deferred to get(), and a null
    // provider shows up there as a NullPointerException.
    this.contextProvider = contextProvider;
    this.workerParamsProvider = workerParamsProvider;
    this.workerPreferencesProvider = workerPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.taskCompleteApiProvider = taskCompleteApiProvider;
    this.workerHelperProvider = workerHelperProvider;
    this.taskCompleteRepositoryProvider = taskCompleteRepositoryProvider;
    this.cancellationTaskHandlerProvider = cancellationTaskHandlerProvider;
  }

  @Override
  public OrderByDoorDoneWorker get() {
    // Construction must come first because every setter below writes into an existing instance.
    // Only the context and worker parameters are accepted by the constructor.
    OrderByDoorDoneWorker instance = newInstance(contextProvider.get(), workerParamsProvider.get());
    // The base worker and base request worker fields are filled first, then the four fields
    // declared for this worker.
    BaseWorker_MembersInjector.injectWorkerPreferences(instance, workerPreferencesProvider.get());
    BaseRequestWorker_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseRequestWorker_MembersInjector.injectUserPreferencesRepository(instance, userPreferencesRepositoryProvider.get());
    OrderByDoorDoneWorker_MembersInjector.injectTaskCompleteApi(instance, taskCompleteApiProvider.get());
    // The WorkerHelper is written right after the API and before the repository, following the
    // provider order. Its setter assigns the field directly, with no checks.
    OrderByDoorDoneWorker_MembersInjector.injectWorkerHelper(instance, workerHelperProvider.get());
    OrderByDoorDoneWorker_MembersInjector.injectTaskCompleteRepository(instance, taskCompleteRepositoryProvider.get());
    OrderByDoorDoneWorker_MembersInjector.injectCancellationTaskHandler(instance, cancellationTaskHandlerProvider.get());
    // Reached only if all nine provider calls succeed. Each call returns a new worker, because
    // newInstance always uses new.
    return instance;
  }

  /**
   * Passes the nine providers unchanged to the constructor. It contains no logic of its own.
   */
  public static OrderByDoorDoneWorker_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<WorkerParameters> workerParamsProvider,
      javax.inject.Provider<WorkerPreferences> workerPreferencesProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<UserSettingsProvider> userPreferencesRepositoryProvider,
      javax.inject.Provider<TaskCompleteApi> taskCompleteApiProvider,
      javax.inject.Provider<WorkerHelper> workerHelperProvider,
      javax.inject.Provider<TaskCompleteRepository> taskCompleteRepositoryProvider,
      javax.inject.Provider<CancellationTaskHandler> cancellationTaskHandlerProvider) {
    return new OrderByDoorDoneWorker_Factory(contextProvider, workerParamsProvider, workerPreferencesProvider, gsonProvider, userPreferencesRepositoryProvider, taskCompleteApiProvider, workerHelperProvider, taskCompleteRepositoryProvider, cancellationTaskHandlerProvider);
  }

  /**
   * Creates the worker without filling any of the seven injected fields. Direct callers must
   * inject them separately, for example with OrderByDoorDoneWorker_MembersInjector.
   */
  public static OrderByDoorDoneWorker newInstance(Context context, WorkerParameters workerParams) {
    return new OrderByDoorDoneWorker(context, workerParams);
  }
}
