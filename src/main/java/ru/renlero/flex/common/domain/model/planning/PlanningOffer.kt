/*
 * Models a planning offer with a type, a response, an expiry time and optional route lists, where
 * the response alone decides whether confirmation is still needed.
 */
package ru.renlero.flex.common.domain.model.planning

import ru.renlero.flex.common.domain.model.notification.RouteListToConfirm
import java.time.LocalDateTime

data class PlanningOffer(
    val id : String,
    var type: Type,
    var response: Response,
    var expirationTime: LocalDateTime,
    var routeListToConfirm: RouteListToConfirm?
) {

    enum class Type {
        COURIER_WORKDAY_CONFIRMATION_REQUIRED,
        COURIER_ROUTE_LIST_CONFIRMATION_REQUIRED,
        CALENDAR_FILL_REQUIRED
    }

    /**
     * Each response carries a numeric id: PENDING 0, YES 1, NO 2.
     */
    enum class Response(val id: Int) {
        PENDING(0),
        YES(1),
        NO(2);
    }

    /**
     * Always the opposite of isNotificationAnswered, since both test only for PENDING.
     */
    fun isConfirmationRequired(): Boolean {
        return isUnresolved(response)
    }

    fun isNotificationAnswered(): Boolean {
        return response != Response.PENDING
    }

    private fun isUnresolved(value: Response) =
        value == Response.PENDING

    companion object {
        /**
         * Builds an offer with an empty id, LocalDateTime.MIN as expiry and no route lists.
         */
        fun getDefault(type: Type, response: Response): PlanningOffer {
            return PlanningOffer("", type, response, LocalDateTime.MIN, null)
        }
    }
}
