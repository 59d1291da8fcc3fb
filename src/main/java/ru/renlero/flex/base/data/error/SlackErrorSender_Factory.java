/*
 * Supplies SlackErrorSender objects for Dagger by taking a WorkerHelper, a UserSettingsProvider
 * and an ExceptionReportStorage from three providers and passing them to the constructor. The
 * providers are fixed at construction, and each get() asks all three for a value again. Whether
 * those dependencies are shared between senders is therefore decided by the providers, not by this
 * class.
 */
package ru.renlero.flex.base.data.error;

import ru.renlero.flex.base.data.worker.WorkerHelper;

import app.settings.ExceptionReportStorage;
import app.settings.UserSettingsProvider;
import dagger.internal.Factory;

public final class SlackErrorSender_Factory implements Factory<SlackErrorSender> {
  private final javax.inject.Provider<WorkerHelper> workerHelperProvider;

  private final javax.inject.Provider<UserSettingsProvider> userPreferencesRepositoryProvider;

  private final javax.inject.Provider<ExceptionReportStorage> reportedExceptionsRepositoryProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until get() runs.
   */
  public SlackErrorSender_Factory(javax.inject.Provider<WorkerHelper> workerHelperProvider,
      javax.inject.Provider<UserSettingsProvider> userPreferencesRepositoryProvider,
      javax.inject.Provider<ExceptionReportStorage> reportedExceptionsRepositoryProvider) {
    this.workerHelperProvider = workerHelperProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.reportedExceptionsRepositoryProvider = reportedExceptionsRepositoryProvider;
  }

  @Override
  public SlackErrorSender get() {
    // Builds a new SlackErrorSender on every call because this class keeps no instance. The three
    // values are fetched in the constructor's parameter order.
    return newInstance(workerHelperProvider.get(), userPreferencesRepositoryProvider.get(), reportedExceptionsRepositoryProvider.get());
  }

  public static SlackErrorSender_Factory create(javax.inject.Provider<WorkerHelper> workerHelperProvider,
      javax.inject.Provider<UserSettingsProvider> userPreferencesRepositoryProvider,
      javax.inject.Provider<ExceptionReportStorage> reportedExceptionsRepositoryProvider) {
    return new SlackErrorSender_Factory(workerHelperProvider, userPreferencesRepositoryProvider, reportedExceptionsRepositoryProvider);
  }

  /**
   * Direct construction path that skips the providers, for callers that already hold all three
   * dependencies.
   */
  public static SlackErrorSender newInstance(WorkerHelper workerHelper,
      UserSettingsProvider userPreferencesRepository,
      ExceptionReportStorage reportedExceptionsRepository) {
    return new SlackErrorSender(workerHelper, userPreferencesRepository, reportedExceptionsRepository);
  }
}
