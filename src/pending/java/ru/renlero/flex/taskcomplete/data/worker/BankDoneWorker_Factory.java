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
 * Builds a BankDoneWorker from eight suppliers. Two feed the constructor, and the other six fill
 * fields after construction.
 */
public final class BankDoneWorker_Factory implements hd.c_2<BankDoneWorker> {
  private final me.a_2<Context> contextProvider;

  private final me.a_2<WorkerParameters> workerParamsProvider;

  private final me.a_2<WorkerPreferences> workerPreferencesProvider;

  private final me.a_2<Gson> gsonProvider;

  private final me.a_2<UserSettingsProvider> userPreferencesRepositoryProvider;

  private final me.a_2<TaskCompleteApi> taskCompleteApiProvider;

  private final me.a_2<TaskCompleteRepository> taskCompleteRepositoryProvider;

  private final me.a_2<CancellationTaskHandler> cancellationTaskHandlerProvider;

  /**
   * The parameter order must match the call in create(). Every parameter has a distinct type, so a
   * swapped pair fails to compile instead of silently miswiring.
   */
  public BankDoneWorker_Factory(me.a_2<Context> contextProvider,
      me.a_2<WorkerParameters> workerParamsProvider,
      me.a_2<WorkerPreferences> workerPreferencesProvider,
      me.a_2<Gson> gsonProvider,
      me.a_2<UserSettingsProvider> userPreferencesRepositoryProvider,
      me.a_2<TaskCompleteApi> taskCompleteApiProvider,
      me.a_2<TaskCompleteRepository> taskCompleteRepositoryProvider,
      me.a_2<CancellationTaskHandler> cancellationTaskHandlerProvider) {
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
    BankDoneWorker instance = newInstance(contextProvider.get(), workerParamsProvider.get());
    // Base-class fields are set first, then the BankDoneWorker fields. No value is checked for
    // null before it is stored.
    BaseWorker_MembersInjector.injectWorkerPreferences(instance, workerPreferencesProvider.get());
    BaseRequestWorker_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseRequestWorker_MembersInjector.injectUserPreferencesRepository(instance, userPreferencesRepositoryProvider.get());
    BankDoneWorker_MembersInjector.injectTaskCompleteApi(instance, taskCompleteApiProvider.get());
    BankDoneWorker_MembersInjector.injectTaskCompleteRepository(instance, taskCompleteRepositoryProvider.get());
    BankDoneWorker_MembersInjector.injectCancellationTaskHandler(instance, cancellationTaskHandlerProvider.get());
    return instance;
  }

  public static BankDoneWorker_Factory create(me.a_2<Context> contextProvider,
      me.a_2<WorkerParameters> workerParamsProvider,
      me.a_2<WorkerPreferences> workerPreferencesProvider,
      me.a_2<Gson> gsonProvider,
      me.a_2<UserSettingsProvider> userPreferencesRepositoryProvider,
      me.a_2<TaskCompleteApi> taskCompleteApiProvider,
      me.a_2<TaskCompleteRepository> taskCompleteRepositoryProvider,
      me.a_2<CancellationTaskHandler> cancellationTaskHandlerProvider) {
    return new BankDoneWorker_Factory(contextProvider, workerParamsProvider, workerPreferencesProvider, gsonProvider, userPreferencesRepositoryProvider, taskCompleteApiProvider, taskCompleteRepositoryProvider, cancellationTaskHandlerProvider);
  }

  /**
   * Only the two constructor arguments are passed here. Code in the worker's constructor therefore
   * runs before any injected field is assigned.
   */
  public static BankDoneWorker newInstance(Context context, WorkerParameters workerParams) {
    return new BankDoneWorker(context, workerParams);
  }
}
