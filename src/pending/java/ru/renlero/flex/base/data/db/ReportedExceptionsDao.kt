package ru.renlero.flex.base.data.db

import id.Completable
import id.Single
import ru.renlero.flex.base.data.db.entity.ReportedExceptionsEntity

abstract class ReportedExceptionsDao {
    /**
     * The lookup key is the same hash that serves as the table's primary key.
     */
    abstract fun getReportedExceptionTimestamp(messageHashCode: Int): Single<Long>

    abstract fun insertReportedException(exceptionEntity: ReportedExceptionsEntity): Completable
}
