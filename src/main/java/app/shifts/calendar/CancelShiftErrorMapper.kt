/*
 * Turns a failed shift-cancellation request into a failing Completable, replacing an error that
 * carries a parsed message with CancelShiftException and passing other errors on unchanged.
 */
package app.shifts.calendar

import app.rx2.hasHttpErrorCode
import io.reactivex.Completable
import ru.renlero.flex.base.data.error.ParsedHttpException
import ru.renlero.flex.selrera.data.model.exception.CancelShiftHttpException
import ru.renlero.flex.selrera.domain.model.exceptions.CancelShiftException

/**
 * Данный класс предназначен для маппинга ошибки бэкенда [CancelShiftHttpException] в UI ошибку
 * @see CancelShiftException
 * @see AcceptShiftErrorMapper - маппинг для ошибки записи
 * */
object CancelShiftErrorMapper : (Throwable) -> Completable {

    override fun invoke(throwable: Throwable): Completable {
        return Completable.error(
            if (throwable.hasHttpErrorCode(400, 500) && throwable is ParsedHttpException) {
                val cancelShiftHttpException = throwable.model<CancelShiftHttpException>()
                val message = cancelShiftHttpException?.message

                // Without a message the original throwable is kept.
                if (message != null) {
                    CancelShiftException(message)
                } else {
                    throwable
                }
            } else {
                throwable
            }
        )
    }
}
