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
public final class OrderByDoorDoneWorker_Factory implements hd.c_2<OrderByDoorDoneWorker> {
  private final me.a_2<Context> contextProvider;

  private final me.a_2<WorkerParameters> workerParamsProvider;

  private final me.a_2<WorkerPreferences> workerPreferencesProvider;

  private final me.a_2<Gson> gsonProvider;

  private final me.a_2<UserSettingsProvider> userPreferencesRepositoryProvider;

  private final me.a_2<TaskCompleteApi> taskCompleteApiProvider;

  private final me.a_2<WorkerHelper> workerHelperProvider;

  private final me.a_2<TaskCompleteRepository> taskCompleteRepositoryProvider;

  private final me.a_2<CancellationTaskHandler> cancellationTaskHandlerProvider;

  /**
   * The parameter order must match create(). WorkerHelper sits between TaskCompleteApi and
   * TaskCompleteRepository. All types differ, so an accidental swap is a compile error.
   */
  public OrderByDoorDoneWorker_Factory(me.a_2<Context> contextProvider,
      me.a_2<WorkerParameters> workerParamsProvider,
      me.a_2<WorkerPreferences> workerPreferencesProvider,
      me.a_2<Gson> gsonProvider,
      me.a_2<UserSettingsProvider> userPreferencesRepositoryProvider,
      me.a_2<TaskCompleteApi> taskCompleteApiProvider,
      me.a_2<WorkerHelper> workerHelperProvider,
      me.a_2<TaskCompleteRepository> taskCompleteRepositoryProvider,
      me.a_2<CancellationTaskHandler> cancellationTaskHandlerProvider) {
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
    OrderByDoorDoneWorker instance = newInstance(contextProvider.get(), workerParamsProvider.get());
    // Inherited fields are assigned first, then the four fields of OrderByDoorDoneWorker itself.
    // Values are stored without null checks.
    BaseWorker_MembersInjector.injectWorkerPreferences(instance, workerPreferencesProvider.get());
    BaseRequestWorker_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseRequestWorker_MembersInjector.injectUserPreferencesRepository(instance, userPreferencesRepositoryProvider.get());
    OrderByDoorDoneWorker_MembersInjector.injectTaskCompleteApi(instance, taskCompleteApiProvider.get());
    OrderByDoorDoneWorker_MembersInjector.injectWorkerHelper(instance, workerHelperProvider.get());
    OrderByDoorDoneWorker_MembersInjector.injectTaskCompleteRepository(instance, taskCompleteRepositoryProvider.get());
    OrderByDoorDoneWorker_MembersInjector.injectCancellationTaskHandler(instance, cancellationTaskHandlerProvider.get());
    return instance;
  }

  public static OrderByDoorDoneWorker_Factory create(me.a_2<Context> contextProvider,
      me.a_2<WorkerParameters> workerParamsProvider,
      me.a_2<WorkerPreferences> workerPreferencesProvider,
      me.a_2<Gson> gsonProvider,
      me.a_2<UserSettingsProvider> userPreferencesRepositoryProvider,
      me.a_2<TaskCompleteApi> taskCompleteApiProvider,
      me.a_2<WorkerHelper> workerHelperProvider,
      me.a_2<TaskCompleteRepository> taskCompleteRepositoryProvider,
      me.a_2<CancellationTaskHandler> cancellationTaskHandlerProvider) {
    return new OrderByDoorDoneWorker_Factory(contextProvider, workerParamsProvider, workerPreferencesProvider, gsonProvider, userPreferencesRepositoryProvider, taskCompleteApiProvider, workerHelperProvider, taskCompleteRepositoryProvider, cancellationTaskHandlerProvider);
  }

  /**
   * Passes only the context and worker parameters. Fields such as workerHelper are still unset
   * while the constructor runs.
   */
  public static OrderByDoorDoneWorker newInstance(Context context, WorkerParameters workerParams) {
    return new OrderByDoorDoneWorker(context, workerParams);
  }
}
