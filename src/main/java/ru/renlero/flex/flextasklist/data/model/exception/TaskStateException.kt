/*
 * Exception for task-state updates that carries a code string. The companion holds two known
 * codes: an invalid status change and a shift not opened.
 */
package ru.renlero.flex.flextasklist.data.model.exception

import ru.renlero.flex.base.domain.error.ParcelableHttpException

class TaskStateException(code: String?) : ParcelableHttpException(code) {

    companion object {
        const val ORDER_POINT_STATUS_INVALID_CHANGE_CODE = "ORDER_POINT_STATUS_INVALID_CHANGE"
        const val SHIFT_IS_NOT_OPENED_CODE = "SHIFT_IS_NOT_OPENED"
    }
}
