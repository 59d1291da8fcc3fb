/*
 * Injects the four field dependencies of a SlackWorker that was constructed elsewhere.
 * injectMembers pulls one value from each provider and assigns them from the base class outward:
 * workerPreferences, then gson and userPreferencesRepository, then slackApi. The inherited fields
 * reuse the static setters of BaseWorker_MembersInjector and BaseRequestWorker_MembersInjector.
 * injectSlackApi is public and static so that SlackWorker_Factory can set the same field on
 * workers it builds.
 */
package ru.renlero.flex.base.data.worker;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renlero.flex.base.data.SlackApi;
import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences;

import app.settings.UserSettingsProvider;

public final class SlackWorker_MembersInjector implements MembersInjector<SlackWorker> {
  private final Provider<WorkerPreferences> workerPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserSettingsProvider> userPreferencesRepositoryProvider;

  private final Provider<SlackApi> slackApiProvider;

  public SlackWorker_MembersInjector(Provider<WorkerPreferences> workerPreferencesProvider,
      Provider<Gson> gsonProvider, Provider<UserSettingsProvider> userPreferencesRepositoryProvider,
      Provider<SlackApi> slackApiProvider) {
    this.workerPreferencesProvider = workerPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.slackApiProvider = slackApiProvider;
  }

  /**
   * Each call reads all four providers anew, so injecting two workers asks every provider twice.
   * If a provider throws, the fields assigned before it keep their new values and the later ones
   * are not set.
   */
  @Override
  public void injectMembers(SlackWorker instance) {
    BaseWorker_MembersInjector.injectWorkerPreferences(instance, workerPreferencesProvider.get());
    BaseRequestWorker_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseRequestWorker_MembersInjector.injectUserPreferencesRepository(instance, userPreferencesRepositoryProvider.get());
    injectSlackApi(instance, slackApiProvider.get());
  }

  public static MembersInjector<SlackWorker> create(
      Provider<WorkerPreferences> workerPreferencesProvider,
      Provider<Gson> gsonProvider,
      Provider<UserSettingsProvider> userPreferencesRepositoryProvider,
      Provider<SlackApi> slackApiProvider) {
    return new SlackWorker_MembersInjector(workerPreferencesProvider, gsonProvider, userPreferencesRepositoryProvider, slackApiProvider);
  }

  /**
   * Direct assignment with no check. A null SlackApi is stored as given.
   */
  public static void injectSlackApi(SlackWorker instance, SlackApi slackApi) {
    instance.slackApi = slackApi;
  }
}
