/*
 * Subclasses ParcelableHttpException, passing its nullable code up, and names two code strings for
 * failed payment and fiscalization.
 */
package ru.renlero.flex.taskcomplete.domain.model

import ru.renlero.flex.base.domain.error.ParcelableHttpException

class OrderDoneHttpException(code: String?) : ParcelableHttpException(code) {
    companion object {
        const val PAYMENT_FAILED_CODE = "PAYMENT_FAILED"
        const val FISCALIZATION_FAILED_CODE = "FISCALIZATION_FAILED"
    }
}
