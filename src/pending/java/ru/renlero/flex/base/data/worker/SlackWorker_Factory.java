package ru.renlero.flex.base.data.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.google.gson.Gson;

import me.a_2;

import ru.renlero.flex.base.data.SlackApi;
import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences;

import app.settings.UserSettingsProvider;

/**
 * Creates a SlackWorker and fills its fields in the same step. A worker from get() needs no
 * separate injectMembers call.
 */
public final class SlackWorker_Factory implements hd.c_2<SlackWorker> {
  private final a_2<Context> contextProvider;

  private final a_2<WorkerParameters> workerParamsProvider;

  private final a_2<WorkerPreferences> workerPreferencesProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<UserSettingsProvider> userPreferencesRepositoryProvider;

  private final a_2<SlackApi> slackApiProvider;

  public SlackWorker_Factory(a_2<Context> contextProvider,
      a_2<WorkerParameters> workerParamsProvider,
      a_2<WorkerPreferences> workerPreferencesProvider, a_2<Gson> gsonProvider,
      a_2<UserSettingsProvider> userPreferencesRepositoryProvider,
      a_2<SlackApi> slackApiProvider) {
    this.contextProvider = contextProvider;
    this.workerParamsProvider = workerParamsProvider;
    this.workerPreferencesProvider = workerPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.slackApiProvider = slackApiProvider;
  }

  @Override
  public SlackWorker get() {
    // Only context and worker parameters go through the constructor. The other four dependencies
    // are assigned afterwards, so they are still unset while the SlackWorker constructor runs.
    SlackWorker instance = newInstance(contextProvider.get(), workerParamsProvider.get());
    // Fields go base class first, then BaseRequestWorker, then SlackWorker's own, the same
    // sequence as SlackWorker_MembersInjector. Keep both in step when a field is added.
    BaseWorker_MembersInjector.injectWorkerPreferences(instance, workerPreferencesProvider.get());
    BaseRequestWorker_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseRequestWorker_MembersInjector.injectUserPreferencesRepository(instance, userPreferencesRepositoryProvider.get());
    SlackWorker_MembersInjector.injectSlackApi(instance, slackApiProvider.get());
    return instance;
  }

  public static SlackWorker_Factory create(a_2<Context> contextProvider,
      a_2<WorkerParameters> workerParamsProvider,
      a_2<WorkerPreferences> workerPreferencesProvider, a_2<Gson> gsonProvider,
      a_2<UserSettingsProvider> userPreferencesRepositoryProvider,
      a_2<SlackApi> slackApiProvider) {
    return new SlackWorker_Factory(contextProvider, workerParamsProvider, workerPreferencesProvider, gsonProvider, userPreferencesRepositoryProvider, slackApiProvider);
  }

  /**
   * Returns a worker with every injected field unset. Callers must fill them before use.
   */
  public static SlackWorker newInstance(Context context, WorkerParameters workerParams) {
    return new SlackWorker(context, workerParams);
  }
}
