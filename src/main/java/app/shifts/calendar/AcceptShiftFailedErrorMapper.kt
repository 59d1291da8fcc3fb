package app.shifts.calendar

import app.rx2.hasHttpErrorCode
import io.reactivex.Completable
import ru.renlero.flex.base.data.error.ParsedHttpException
import ru.renlero.flex.selrera.data.model.exception.AcceptShiftHttpException
import ru.renlero.flex.selrera.domain.model.exceptions.AcceptShiftException

object AcceptShiftFailedErrorMapper : (Any?) -> Completable {

    override fun invoke(t: Any?): Completable {
        // Input must be a Throwable; anything else throws ClassCastException.
        val chain = t as Throwable
        var uError: Throwable = chain
        // Only a 400 ParsedHttpException whose model code is SHIFT_ACCEPT_FAILED becomes
        // AcceptShiftException; every other error passes through unchanged.
        if (chain.hasHttpErrorCode(400)) {
            if (chain is ParsedHttpException) {
                val parcelableHttpException = chain.model() as AcceptShiftHttpException?
                var msg: String? = null
                if (parcelableHttpException != null) {
                    if (parcelableHttpException.code == "SHIFT_ACCEPT_FAILED") {
                        msg = parcelableHttpException.message
                    }
                }
                uError = when (msg) {
                    null -> chain as Exception
                    else -> AcceptShiftException(msg)
                }
            }
        }
        return Completable.error(uError)
    }
}
