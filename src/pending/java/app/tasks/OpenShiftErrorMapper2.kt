/*
 * Converts an open-shift failure into a failed Completable. A parsed HTTP error whose model code
 * is one of six known strings becomes an OpenShiftException with the matching error code, and
 * every other throwable is passed through as it is.
 */
package app.tasks

import io.reactivex.Completable
import ru.renlero.flex.base.data.error.ParsedHttpException
import ru.renlero.flex.flextasklist.data.model.exception.OpenShiftHttpException
import ru.renlero.flex.flextasklist.domain.exception.OpenShiftException

/** Maps known open shift error codes to [OpenShiftException] and returns the error as a completable */
val OpenShiftErrorMapper = { throwable: Throwable ->
    if (throwable is ParsedHttpException) {
        // A null model gives a null code, so the original error is kept.
        val httpException = throwable.model() as OpenShiftHttpException?
        val errorCode = when (httpException?.code) {
            "ACCOUNT_SETUP_ERROR" -> OpenShiftException.ErrorCode.CODE_ACCOUNT_SETUP_ERROR
            "NO_POLYGON" -> OpenShiftException.ErrorCode.CODE_NO_POLYGON
            "SHIFT_IS_NOT_DEACTIVATED" -> OpenShiftException.ErrorCode.CODE_SHIFT_NOT_DEACTIVATED
            "SHIFT_IS_DEACTIVATING" -> OpenShiftException.ErrorCode.CODE_SHIFT_IS_DEACTIVATING
            "SHIFT_CANT_BE_OPENED" -> OpenShiftException.ErrorCode.CODE_SHIFT_CANT_BE_OPENED
            "SHIFT_UNKNOWN_ERROR" -> OpenShiftException.ErrorCode.CODE_SHIFT_UNKNOWN_ERROR
            else -> null
        }
        if (errorCode != null) {
            Completable.error(OpenShiftException(errorCode))
        } else {
            // Parsed HTTP errors with unknown codes fail with the original exception.
            Completable.error(throwable)
        }
    } else {
        Completable.error(throwable)
    }
}
