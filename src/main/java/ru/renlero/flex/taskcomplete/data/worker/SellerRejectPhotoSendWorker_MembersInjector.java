/*
 * Fills the dependency fields of a SellerRejectPhotoSendWorker that has already been constructed.
 * injectMembers takes one value from each of five providers and hands them, base level first, to
 * the base worker injector, the base request injector and this class's two static setters. Those
 * setters write the worker's taskCompleteApi and tasksDao fields directly.
 * SellerRejectPhotoSendWorker_Factory also calls them after it constructs a worker itself, so both
 * paths perform the same five writes.
 */
package ru.renlero.flex.taskcomplete.data.worker;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.db.tasks.TaskStorage;

import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences;
import ru.renlero.flex.base.data.worker.BaseRequestWorker_MembersInjector;
import ru.renlero.flex.base.data.worker.BaseWorker_MembersInjector;
import ru.renlero.flex.taskcomplete.data.TaskCompleteApi;

import app.settings.UserSettingsProvider;

public final class SellerRejectPhotoSendWorker_MembersInjector implements MembersInjector<SellerRejectPhotoSendWorker> {
  private final Provider<WorkerPreferences> workerPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserSettingsProvider> userPreferencesRepositoryProvider;

  private final Provider<TaskCompleteApi> taskCompleteApiProvider;

  private final Provider<TaskStorage> tasksDaoProvider;

  public SellerRejectPhotoSendWorker_MembersInjector(
      Provider<WorkerPreferences> workerPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<UserSettingsProvider> userPreferencesRepositoryProvider,
      Provider<TaskCompleteApi> taskCompleteApiProvider,
      Provider<TaskStorage> tasksDaoProvider) {
    this.workerPreferencesProvider = workerPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.taskCompleteApiProvider = taskCompleteApiProvider;
    this.tasksDaoProvider = tasksDaoProvider;
  }

  /**
   * The providers are only stored here; their values are fetched when injectMembers runs.
   */
  public static MembersInjector<SellerRejectPhotoSendWorker> create(
      Provider<WorkerPreferences> workerPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<UserSettingsProvider> userPreferencesRepositoryProvider,
      Provider<TaskCompleteApi> taskCompleteApiProvider,
      Provider<TaskStorage> tasksDaoProvider) {
    return new SellerRejectPhotoSendWorker_MembersInjector(workerPreferencesProvider, gsonProvider, userPreferencesRepositoryProvider, taskCompleteApiProvider, tasksDaoProvider);
  }

  /**
   * Every call fetches a value from each provider, so calling it twice on one worker overwrites
   * all five fields with whatever the providers return then.
   */
  @Override
  public void injectMembers(SellerRejectPhotoSendWorker instance) {
    BaseWorker_MembersInjector.injectWorkerPreferences(instance, workerPreferencesProvider.get());
    BaseRequestWorker_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseRequestWorker_MembersInjector.injectUserPreferencesRepository(instance, userPreferencesRepositoryProvider.get());
    injectTaskCompleteApi(instance, taskCompleteApiProvider.get());
    injectTasksDao(instance, tasksDaoProvider.get());
  }

  /**
   * This is a plain assignment with no check, so a null argument is stored as is and any earlier
   * value is replaced.
   */
  public static void injectTaskCompleteApi(SellerRejectPhotoSendWorker instance,
      TaskCompleteApi taskCompleteApi) {
    instance.taskCompleteApi = taskCompleteApi;
  }

  /**
   * The TaskStorage goes into the field named tasksDao and overwrites any earlier value, as the
   * other setter does.
   */
  public static void injectTasksDao(SellerRejectPhotoSendWorker instance, TaskStorage tasksDao) {
    instance.tasksDao = tasksDao;
  }
}
