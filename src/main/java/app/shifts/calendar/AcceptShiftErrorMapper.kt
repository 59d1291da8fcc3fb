/*
 * Turns a failed shift-acceptance request into a failing Completable, swapping a 400 error that
 * carries a parsed message for AcceptShiftException and passing every other error on unchanged.
 */
package app.shifts.calendar

import app.rx2.hasHttpErrorCode
import io.reactivex.Completable
import ru.renlero.flex.base.data.error.ParsedHttpException
import ru.renlero.flex.selrera.data.model.exception.AcceptShiftHttpException
import ru.renlero.flex.selrera.domain.model.exceptions.AcceptShiftException

/**
 * Данный класс предназначен для маппинга ошибки бэкенда [AcceptShiftHttpException] в UI ошибку
 * @see AcceptShiftHttpException
 * @see CancelShiftErrorMapper - маппинг для ошибки отмены
 * */
object AcceptShiftErrorMapper : (Throwable) -> Completable {

    /**
     * Always returns an error Completable, so the stream still fails; only the error object can
     * change.
     */
    override fun invoke(throwable: Throwable): Completable {
        return Completable.error(
            if (throwable.hasHttpErrorCode(400) && throwable is ParsedHttpException) {
                // The parsed body model may be absent, hence the null-safe reads.
                val acceptShiftHttpException = throwable.model<AcceptShiftHttpException>()
                val message = acceptShiftHttpException?.message

                if (message != null) {
                    AcceptShiftException(message)
                } else {
                    throwable
                }
            } else {
                throwable
            }
        )
    }
}
