/*
 * Fills the injectable fields of an existing LocationFacadeWorker: its worker preferences,
 * foreground notification manager, location requester, worker helper and Gson. Each static inject
 * method writes one field, and LocationFacadeWorker_Factory reuses them. injectMembers resolves
 * every Provider on each call and applies the values in a fixed order, starting with the
 * preferences field set via BaseWorker_MembersInjector. Because the fields are assigned directly,
 * they must be accessible from this package.
 */
package ru.renlero.flex.tracking.location.data.worker;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.notification.ForegroundNotificationManager;

import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences;
import ru.renlero.flex.base.data.worker.BaseWorker_MembersInjector;
import ru.renlero.flex.base.data.worker.WorkerHelper;
import ru.renlero.flex.tracking.location.data.LocationRequester;

public final class LocationFacadeWorker_MembersInjector implements MembersInjector<LocationFacadeWorker> {
  private final Provider<WorkerPreferences> workerPreferencesProvider;

  private final Provider<ForegroundNotificationManager> notificationManagerProvider;

  private final Provider<LocationRequester> locationRetrieverProvider;

  private final Provider<WorkerHelper> workerHelperProvider;

  private final Provider<Gson> gsonProvider;

  public LocationFacadeWorker_MembersInjector(
      Provider<WorkerPreferences> workerPreferencesProvider,
      Provider<ForegroundNotificationManager> notificationManagerProvider,
      Provider<LocationRequester> locationRetrieverProvider,
      Provider<WorkerHelper> workerHelperProvider, Provider<Gson> gsonProvider) {
    this.workerPreferencesProvider = workerPreferencesProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.locationRetrieverProvider = locationRetrieverProvider;
    this.workerHelperProvider = workerHelperProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<LocationFacadeWorker> create(
      Provider<WorkerPreferences> workerPreferencesProvider,
      Provider<ForegroundNotificationManager> notificationManagerProvider,
      Provider<LocationRequester> locationRetrieverProvider,
      Provider<WorkerHelper> workerHelperProvider, Provider<Gson> gsonProvider) {
    return new LocationFacadeWorker_MembersInjector(workerPreferencesProvider, notificationManagerProvider, locationRetrieverProvider, workerHelperProvider, gsonProvider);
  }

  /**
   * Plain field assignment with no null check. The value passed is stored as is and replaces any
   * earlier one.
   */
  public static void injectNotificationManager(LocationFacadeWorker instance,
      ForegroundNotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectLocationRetriever(LocationFacadeWorker instance,
      LocationRequester locationRetriever) {
    // Stores the LocationRequester in the worker's locationRetriever field.
    instance.locationRetriever = locationRetriever;
  }

  public static void injectWorkerHelper(LocationFacadeWorker instance, WorkerHelper workerHelper) {
    instance.workerHelper = workerHelper;
  }

  public static void injectGson(LocationFacadeWorker instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Gives a worker created elsewhere the same dependencies that LocationFacadeWorker_Factory.get()
   * supplies. Calling it twice overwrites each field with newly provided values.
   */
  @Override
  public void injectMembers(LocationFacadeWorker instance) {
    // The preferences field is set through the base worker's injector before this worker's own
    // fields.
    BaseWorker_MembersInjector.injectWorkerPreferences(instance, workerPreferencesProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectLocationRetriever(instance, locationRetrieverProvider.get());
    injectWorkerHelper(instance, workerHelperProvider.get());
    injectGson(instance, gsonProvider.get());
  }
}
