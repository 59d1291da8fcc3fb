/*
 * Assembles a LocationFacadeWorker in two phases: construction with the Context and
 * WorkerParameters, then field injection of its worker preferences, foreground notification
 * manager, location requester, worker helper and Gson. Each dependency comes from its own Provider
 * and is resolved afresh on every get() call. The preferences field is set through
 * BaseWorker_MembersInjector and the rest through LocationFacadeWorker_MembersInjector's static
 * setters. As a result get() returns a worker with every injected field already assigned.
 */
package ru.renlero.flex.tracking.location.data.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.notification.ForegroundNotificationManager;

import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences;
import ru.renlero.flex.base.data.worker.BaseWorker_MembersInjector;
import ru.renlero.flex.base.data.worker.WorkerHelper;
import ru.renlero.flex.tracking.location.data.LocationRequester;

public final class LocationFacadeWorker_Factory implements Factory<LocationFacadeWorker> {
  private final Provider<Context> contextProvider;

  private final Provider<WorkerParameters> workerParamsProvider;

  private final Provider<WorkerPreferences> workerPreferencesProvider;

  private final Provider<ForegroundNotificationManager> notificationManagerProvider;

  private final Provider<LocationRequester> locationRetrieverProvider;

  private final Provider<WorkerHelper> workerHelperProvider;

  private final Provider<Gson> gsonProvider;

  public LocationFacadeWorker_Factory(Provider<Context> contextProvider,
      Provider<WorkerParameters> workerParamsProvider,
      Provider<WorkerPreferences> workerPreferencesProvider,
      Provider<ForegroundNotificationManager> notificationManagerProvider,
      Provider<LocationRequester> locationRetrieverProvider,
      Provider<WorkerHelper> workerHelperProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.workerParamsProvider = workerParamsProvider;
    this.workerPreferencesProvider = workerPreferencesProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.locationRetrieverProvider = locationRetrieverProvider;
    this.workerHelperProvider = workerHelperProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LocationFacadeWorker get() {
    // Only the two constructor arguments are needed to create the worker. The other dependencies
    // are assigned after construction, so the constructor cannot rely on them.
    LocationFacadeWorker instance = newInstance(contextProvider.get(), workerParamsProvider.get());
    // The preferences field is filled first, the same order
    // LocationFacadeWorker_MembersInjector.injectMembers uses.
    BaseWorker_MembersInjector.injectWorkerPreferences(instance, workerPreferencesProvider.get());
    LocationFacadeWorker_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    // The LocationRequester ends up in the worker's locationRetriever field.
    LocationFacadeWorker_MembersInjector.injectLocationRetriever(instance, locationRetrieverProvider.get());
    LocationFacadeWorker_MembersInjector.injectWorkerHelper(instance, workerHelperProvider.get());
    LocationFacadeWorker_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  /**
   * Stores the providers only; nothing is resolved until get() is called.
   */
  public static LocationFacadeWorker_Factory create(Provider<Context> contextProvider,
      Provider<WorkerParameters> workerParamsProvider,
      Provider<WorkerPreferences> workerPreferencesProvider,
      Provider<ForegroundNotificationManager> notificationManagerProvider,
      Provider<LocationRequester> locationRetrieverProvider,
      Provider<WorkerHelper> workerHelperProvider, Provider<Gson> gsonProvider) {
    return new LocationFacadeWorker_Factory(contextProvider, workerParamsProvider, workerPreferencesProvider, notificationManagerProvider, locationRetrieverProvider, workerHelperProvider, gsonProvider);
  }

  /**
   * Creates the worker without any field injection. A caller using this directly must set the
   * injected fields itself, for example through LocationFacadeWorker_MembersInjector.
   */
  public static LocationFacadeWorker newInstance(Context context, WorkerParameters workerParams) {
    return new LocationFacadeWorker(context, workerParams);
  }
}
