/*
 * Converts an error into a failed Completable. Known open-shift codes from a parsed HTTP response
 * become an OpenShiftException carrying the matching ErrorCode, and every other error fails the
 * Completable unchanged.
 */
package app.tasks

import io.reactivex.Completable
import ru.renlero.flex.base.data.error.ParsedHttpException
import ru.renlero.flex.flextasklist.data.model.exception.OpenShiftHttpException
import ru.renlero.flex.flextasklist.domain.exception.OpenShiftException

object OpenShiftErrorMapper : (Throwable) -> Completable {
    override fun invoke(throwable: Throwable): Completable {
        return if (throwable is ParsedHttpException) {
            // A missing body model gives a null code, which falls to the else branch; for example
            // "NO_POLYGON" becomes CODE_NO_POLYGON.
            val code = throwable.model<OpenShiftHttpException>()?.code
            val result = when (code) {
                "ACCOUNT_SETUP_ERROR" -> OpenShiftException.ErrorCode.CODE_ACCOUNT_SETUP_ERROR
                "NO_POLYGON" -> OpenShiftException.ErrorCode.CODE_NO_POLYGON
                "SHIFT_IS_NOT_DEACTIVATED" -> OpenShiftException.ErrorCode.CODE_SHIFT_NOT_DEACTIVATED
                "SHIFT_IS_DEACTIVATING" -> OpenShiftException.ErrorCode.CODE_SHIFT_IS_DEACTIVATING
                "SHIFT_CANT_BE_OPENED" -> OpenShiftException.ErrorCode.CODE_SHIFT_CANT_BE_OPENED
                "SHIFT_UNKNOWN_ERROR" -> OpenShiftException.ErrorCode.CODE_SHIFT_UNKNOWN_ERROR
                else -> null
            }
            // An unknown or absent code keeps the original ParsedHttpException, so callers still
            // see the raw HTTP failure.
            val exception = if (result != null) {
                OpenShiftException(result)
            } else {
                throwable
            }
            Completable.error(exception)
        } else {
            Completable.error(throwable)
        }
    }
}
