package app.di.factories

import com.google.gson.internal.i_2
import ru.renlero.flex.base.data.db.CoreDatabase
import ru.renlero.flex.base.data.db.ReportedExceptionsDao

class ReportedExceptionsDaoFactory(
    coreDatabase: CoreDatabaseFactory,
) : hd.c_2<ReportedExceptionsDao> {
    val coreDatabase: me.a_2<CoreDatabase> = coreDatabase

    override fun get(): ReportedExceptionsDao = provideReportedExceptionsDao(coreDatabase = coreDatabase.get())

    companion object {
        @JvmStatic
        fun provideReportedExceptionsDao(coreDatabase: CoreDatabase): ReportedExceptionsDao {
            // Cached once; later calls ignore the coreDatabase argument and keep the first DAO.
            if (ServiceLocator.reportedExceptionsDao == null) {
                ServiceLocator.reportedExceptionsDao = coreDatabase.reportedExceptionsDao()
            }
            // Null here only if the field was reset after the write above.
            val reportedExceptionsDao = ServiceLocator.reportedExceptionsDao
                ?: throw UninitializedPropertyAccessException(
                    "lateinit property reportedExceptionsDao has not been initialized",
                )
            i_2.f(reportedExceptionsDao)
            return reportedExceptionsDao
        }
    }
}
