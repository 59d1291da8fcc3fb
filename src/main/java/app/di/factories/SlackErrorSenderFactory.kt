/*
 * Creates a new SlackErrorSender on each get() from the worker helper, the user settings and the
 * reported-exceptions storage, and exposes it as UnknownErrorSender. The storage comes from
 * ReportedExceptionsRepositoryFactory, so every sender works over the same cached DAO.
 */
package app.di.factories

import app.settings.ExceptionReportStorage as ReportedExceptionsRepository
import app.settings.UserSettingsProvider
import ru.renlero.flex.base.data.error.SlackErrorSender
import ru.renlero.flex.base.data.worker.WorkerHelper

class SlackErrorSenderFactory(
    val workerHelper: javax.inject.Provider<WorkerHelper>,
    val settingsRepository: javax.inject.Provider<UserSettingsProvider>,
    reportedExceptionsRepository: ReportedExceptionsRepositoryFactory,
) : dagger.internal.Factory<reporting.UnknownErrorSender> {
    val reportedExceptionsRepository: javax.inject.Provider<out ReportedExceptionsRepository> = reportedExceptionsRepository

    override fun get(): reporting.UnknownErrorSender =
        SlackErrorSender(
            workerHelper = workerHelper.get(),
            userPreferencesRepository = settingsRepository.get(),
            reportedExceptionsRepository = reportedExceptionsRepository.get(),
        )
}
