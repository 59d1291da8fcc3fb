/*
 * Builds SlackWorker objects in two stages: the constructor receives the Context and
 * WorkerParameters, then four fields are injected. get() calls newInstance with the first two
 * provider values, then moves up the class chain. It sets workerPreferences through
 * BaseWorker_MembersInjector, gson and userPreferencesRepository through
 * BaseRequestWorker_MembersInjector, and slackApi through SlackWorker_MembersInjector. All six
 * providers are held from construction, and none is read before get().
 */
package ru.renlero.flex.base.data.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.google.gson.Gson;

import javax.inject.Provider;

import ru.renlero.flex.base.data.SlackApi;
import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences;

import app.settings.UserSettingsProvider;

public final class SlackWorker_Factory implements dagger.internal.Factory<SlackWorker> {
  private final Provider<Context> contextProvider;

  private final Provider<WorkerParameters> workerParamsProvider;

  private final Provider<WorkerPreferences> workerPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserSettingsProvider> userPreferencesRepositoryProvider;

  private final Provider<SlackApi> slackApiProvider;

  public SlackWorker_Factory(Provider<Context> contextProvider,
      Provider<WorkerParameters> workerParamsProvider,
      Provider<WorkerPreferences> workerPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<UserSettingsProvider> userPreferencesRepositoryProvider,
      Provider<SlackApi> slackApiProvider) {
    this.contextProvider = contextProvider;
    this.workerParamsProvider = workerParamsProvider;
    this.workerPreferencesProvider = workerPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.slackApiProvider = slackApiProvider;
  }

  /**
   * The four fields are assigned only after the constructor returns, so the SlackWorker
   * constructor cannot rely on values from this factory's providers. The injection order matches
   * SlackWorker_MembersInjector.injectMembers, so both paths leave the worker's injected fields in
   * the same state.
   */
  @Override
  public SlackWorker get() {
    SlackWorker instance = newInstance(contextProvider.get(), workerParamsProvider.get());
    BaseWorker_MembersInjector.injectWorkerPreferences(instance, workerPreferencesProvider.get());
    BaseRequestWorker_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseRequestWorker_MembersInjector.injectUserPreferencesRepository(instance, userPreferencesRepositoryProvider.get());
    SlackWorker_MembersInjector.injectSlackApi(instance, slackApiProvider.get());
    return instance;
  }

  public static SlackWorker_Factory create(Provider<Context> contextProvider,
      Provider<WorkerParameters> workerParamsProvider,
      Provider<WorkerPreferences> workerPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<UserSettingsProvider> userPreferencesRepositoryProvider,
      Provider<SlackApi> slackApiProvider) {
    return new SlackWorker_Factory(contextProvider, workerParamsProvider, workerPreferencesProvider, gsonProvider, userPreferencesRepositoryProvider, slackApiProvider);
  }

  /**
   * Passes only the constructor arguments. A worker obtained from this method alone has none of
   * the four fields set by this factory.
   */
  public static SlackWorker newInstance(Context context, WorkerParameters workerParams) {
    return new SlackWorker(context, workerParams);
  }
}
