/*
 * Wraps the DAO from ReportedExceptionsDaoFactory in a new ReportedExceptionsRepositoryImpl on
 * each get() and exposes it as ExceptionReportStorage. The repository objects differ per call, but
 * they share the cached DAO.
 */
package app.di.factories

import ru.renlero.flex.base.data.db.ReportedExceptionsDao
import ru.renlero.flex.base.data.repository.ReportedExceptionsRepositoryImpl

class ReportedExceptionsRepositoryFactory(
    reportedExceptionsDao: ReportedExceptionsDaoFactory,
) : dagger.internal.Factory<app.settings.ExceptionReportStorage> {
    val reportedExceptionsDao: javax.inject.Provider<ReportedExceptionsDao> = reportedExceptionsDao

    override fun get(): app.settings.ExceptionReportStorage =
        ReportedExceptionsRepositoryImpl(
            reportedExceptionsDao = reportedExceptionsDao.get(),
        )
}
