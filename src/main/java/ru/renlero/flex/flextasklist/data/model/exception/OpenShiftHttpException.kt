/*
 * Exception for the open-shift call that hands the server's code string to
 * ParcelableHttpException. The companion lists the code values callers can compare against that
 * code.
 */
package ru.renlero.flex.flextasklist.data.model.exception

import ru.renlero.flex.base.domain.error.ParcelableHttpException

class OpenShiftHttpException(code: String?) : ParcelableHttpException(code) {
    companion object {
        const val ACCOUNT_SETUP_ERROR = "ACCOUNT_SETUP_ERROR"
        const val NO_POLYGON = "NO_POLYGON"
        const val SHIFT_CANT_BE_OPENED = "SHIFT_CANT_BE_OPENED"
        const val SHIFT_UNKNOWN_ERROR = "SHIFT_UNKNOWN_ERROR"
        const val SHIFT_IS_NOT_DEACTIVATED = "SHIFT_IS_NOT_DEACTIVATED"
        const val SHIFT_IS_DEACTIVATING = "SHIFT_IS_DEACTIVATING"
    }
}
