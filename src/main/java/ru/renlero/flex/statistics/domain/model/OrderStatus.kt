/*
 * Order outcomes, each tied to an Android string resource for display.
 */
package ru.renlero.flex.statistics.domain.model

import ru.renlero.flex.R

enum class OrderStatus(val stringRes: Int) {
    ORDER_STATUS_DONE(R.string.order_status_done),
    ORDER_STATUS_CANCEL(R.string.order_status_cancel)
}
