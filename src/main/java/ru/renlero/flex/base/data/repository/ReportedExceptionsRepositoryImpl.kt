/*
 * Persists the hash code of a reported exception message with a timestamp through the DAO, and
 * looks up that timestamp later by the same hash.
 */
package ru.renlero.flex.base.data.repository

import app.settings.ExceptionReportStorage
import io.reactivex.Maybe
import io.reactivex.Completable
import io.reactivex.Single
import ru.renlero.flex.base.data.db.ReportedExceptionsDao
import ru.renlero.flex.base.data.db.entity.ReportedExceptionsEntity

/**
 * Репозиторий для хранения отправленных исключений
 */
class ReportedExceptionsRepositoryImpl(
        private val reportedExceptionsDao: ReportedExceptionsDao
) : ExceptionReportStorage {

    override fun insertReportedException(messageHashCode: Int): Completable {
        // The entity, and its timestamp, is built only when the returned Completable is
        // subscribed, not when this method is called.
        return Single.create<ReportedExceptionsEntity> {
            it.onSuccess(ReportedExceptionsEntity().apply {
                this.messageHashCode = messageHashCode
                reportTimestamp = System.currentTimeMillis()
            })
        }.flatMapCompletable(reportedExceptionsDao::insertReportedException)
    }

    override fun getReportedExceptionTimestamp(messageHashCode: Int): Maybe<Long> =
            reportedExceptionsDao.getReportedExceptionTimestamp(messageHashCode)
}
