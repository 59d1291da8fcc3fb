/*
 * Defines the shift-cancel HTTP error, which holds an optional error code.
 */
package ru.renlero.flex.selrera.data.model.exception

import ru.renlero.flex.base.domain.error.ParcelableHttpException

class CancelShiftHttpException(code: String?) : ParcelableHttpException(code)
