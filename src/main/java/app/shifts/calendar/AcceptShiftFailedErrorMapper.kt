/*
 * Turns an error from accepting a shift into a Completable that can only fail, so it fits where an
 * error handler must return a Completable. It never completes normally.
 */
package app.shifts.calendar

import app.rx2.hasHttpErrorCode
import io.reactivex.Completable
import ru.renlero.flex.base.data.error.ParsedHttpException
import ru.renlero.flex.selrera.data.model.exception.AcceptShiftHttpException
import ru.renlero.flex.selrera.domain.model.exceptions.AcceptShiftException

object AcceptShiftFailedErrorMapper : (Any?) -> Completable {

    override fun invoke(t: Any?): Completable {
        // Input must be a Throwable; anything else throws ClassCastException.
        val throwable = t as Throwable
        var error: Throwable = throwable
        // Only a 400 ParsedHttpException whose model code is SHIFT_ACCEPT_FAILED becomes
        // AcceptShiftException; every other error passes through unchanged.
        if (throwable.hasHttpErrorCode(400)) {
            if (throwable is ParsedHttpException) {
                // The parsed body is cast to AcceptShiftHttpException, so a model of any other
                // type throws ClassCastException. A null model leaves the original error in place.
                val acceptShiftHttpException = throwable.model() as AcceptShiftHttpException?
                var msg: String? = null
                if (acceptShiftHttpException != null) {
                    if (acceptShiftHttpException.code == "SHIFT_ACCEPT_FAILED") {
                        msg = acceptShiftHttpException.message
                    }
                }
                // A matching code with a null message also keeps the original error, because msg
                // stays null.
                error = when (msg) {
                    null -> throwable as Exception
                    else -> AcceptShiftException(msg)
                }
            }
        }
        return Completable.error(error)
    }
}
