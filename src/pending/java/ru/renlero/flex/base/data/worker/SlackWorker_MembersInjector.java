package ru.renlero.flex.base.data.worker;

import com.google.gson.Gson;

import gd.b_2;

import me.a_2;

import ru.renlero.flex.base.data.SlackApi;
import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences;

import app.settings.UserSettingsProvider;

/**
 * Fills the fields of a SlackWorker built elsewhere, such as by newInstance. This covers the
 * fields inherited from BaseWorker and BaseRequestWorker as well as slackApi.
 */
public final class SlackWorker_MembersInjector implements b_2<SlackWorker> {
  private final a_2<WorkerPreferences> workerPreferencesProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<UserSettingsProvider> userPreferencesRepositoryProvider;

  private final a_2<SlackApi> slackApiProvider;

  public SlackWorker_MembersInjector(a_2<WorkerPreferences> workerPreferencesProvider,
      a_2<Gson> gsonProvider, a_2<UserSettingsProvider> userPreferencesRepositoryProvider,
      a_2<SlackApi> slackApiProvider) {
    this.workerPreferencesProvider = workerPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.slackApiProvider = slackApiProvider;
  }

  @Override
  public void injectMembers(SlackWorker instance) {
    // Reuses the base classes' setters so each field is assigned in one place.
    // SlackWorker_Factory.get repeats this sequence and must stay in step with it.
    BaseWorker_MembersInjector.injectWorkerPreferences(instance, workerPreferencesProvider.get());
    BaseRequestWorker_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseRequestWorker_MembersInjector.injectUserPreferencesRepository(instance, userPreferencesRepositoryProvider.get());
    injectSlackApi(instance, slackApiProvider.get());
  }

  public static b_2<SlackWorker> create(
      a_2<WorkerPreferences> workerPreferencesProvider,
      a_2<Gson> gsonProvider,
      a_2<UserSettingsProvider> userPreferencesRepositoryProvider,
      a_2<SlackApi> slackApiProvider) {
    return new SlackWorker_MembersInjector(workerPreferencesProvider, gsonProvider, userPreferencesRepositoryProvider, slackApiProvider);
  }

  public static void injectSlackApi(SlackWorker instance, SlackApi slackApi) {
    instance.slackApi = slackApi;
  }
}
