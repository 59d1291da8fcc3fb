/*
 * Signals that a shift could not be opened and carries one ErrorCode describing why. The exception
 * is built with no message and no cause, so the code is the only detail a handler can read from
 * it.
 */
package ru.renlero.flex.flextasklist.domain.exception

import androidx.annotation.StringRes

import ru.renlero.flex.R

class OpenShiftException(
    val code: ErrorCode
): Exception() {

    /**
     * Each code holds a string resource id, so a caller can turn the code straight into a
     * localized message.
     */
    enum class ErrorCode(@StringRes val messageResId: Int) {
        CODE_SHIFT_CANT_BE_OPENED(R.string.error_open_shift_cant_be_open_now),
        CODE_ACCOUNT_SETUP_ERROR(R.string.error_open_shift_account_setup),
        CODE_NO_POLYGON(R.string.error_no_polygon),
        CODE_SHIFT_IS_DEACTIVATING(R.string.error_shift_is_deactivating),
        CODE_SHIFT_NOT_DEACTIVATED(R.string.error_shift_not_deactivated),
        CODE_SHIFT_UNKNOWN_ERROR(R.string.error_shift_unknown_error)
    }

}
