/*
 * Provides the ReportedExceptionsDao from CoreDatabase, caching the first DAO in ServiceLocator so
 * that later calls reuse it. The database comes from CoreDatabaseFactory, which itself keeps a
 * single cached database.
 */
package app.di.factories

import dagger.internal.Preconditions
import ru.renlero.flex.base.data.db.CoreDatabase
import ru.renlero.flex.base.data.db.ReportedExceptionsDao

class ReportedExceptionsDaoFactory(
    coreDatabase: CoreDatabaseFactory,
) : dagger.internal.Factory<ReportedExceptionsDao> {
    val coreDatabase: javax.inject.Provider<CoreDatabase> = coreDatabase

    override fun get(): ReportedExceptionsDao = provideReportedExceptionsDao(coreDatabase = coreDatabase.get())

    companion object {
        @JvmStatic
        fun provideReportedExceptionsDao(coreDatabase: CoreDatabase): ReportedExceptionsDao {
            // Once a DAO is cached, the database passed in is ignored, so every caller gets the
            // DAO of the first database seen.
            if (ServiceLocator.reportedExceptionsDao == null) {
                ServiceLocator.reportedExceptionsDao = coreDatabase.reportedExceptionsDao()
            }
            val reportedExceptionsDao = ServiceLocator.reportedExceptionsDao
                ?: throw UninitializedPropertyAccessException(
                    "lateinit property reportedExceptionsDao has not been initialized",
                )
            Preconditions.checkNotNullFromProvides(reportedExceptionsDao)
            return reportedExceptionsDao
        }
    }
}
