/*
 * Defines the shift-accept HTTP error, which holds an optional code, along with the code string
 * SHIFT_ACCEPT_FAILED.
 */
package ru.renlero.flex.selrera.data.model.exception

import ru.renlero.flex.base.domain.error.ParcelableHttpException

class AcceptShiftHttpException(code: String?) : ParcelableHttpException(code) {
    companion object {
        const val SHIFT_ACCEPT_FAILED = "SHIFT_ACCEPT_FAILED"
    }
}
