/*
 * Exception built on ParcelableHttpException with a nullable code, plus a constant for the
 * POSTING_PHOTO_REQUIRED code.
 */
package ru.renlero.flex.flexgiveout.data.model.exception

import ru.renlero.flex.base.domain.error.ParcelableHttpException

class TaskDoneHttpException(code: String?) : ParcelableHttpException(code) {
    companion object {
        const val POSTING_PHOTO_REQUIRED = "POSTING_PHOTO_REQUIRED"
    }

}
