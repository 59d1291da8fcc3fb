/*
 * Rx access to ReportedExceptions rows: a Maybe timestamp lookup by message hash code, and a
 * Completable insert.
 */
package ru.renlero.flex.base.data.db

import io.reactivex.Completable
import io.reactivex.Maybe
import ru.renlero.flex.base.data.db.entity.ReportedExceptionsEntity

abstract class ReportedExceptionsDao {
    abstract fun getReportedExceptionTimestamp(messageHashCode: Int): Maybe<Long>

    abstract fun insertReportedException(exceptionEntity: ReportedExceptionsEntity): Completable
}
