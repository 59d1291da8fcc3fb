/*
 * Holds one offer with its kind, its answer, an expiry time and an optional RouteListToConfirm,
 * and the answer converts to and from an integer id.
 */
package ru.renlero.flex.common.data.dbmodel.planning

import java.time.LocalDateTime
import ru.renlero.flex.common.domain.model.notification.RouteListToConfirm

/**
 * Not a data class, so two offers with the same id are equal only if they are the same instance.
 */
class PlanningOfferDb(

        val id: String,

        var type: Type,

        var response: Response,

        var expirationTime: LocalDateTime,

        var routeListToConfirm: RouteListToConfirm?
) {

    enum class Response(val id: Int) {

        PENDING(0),

        YES(1),

        NO(2);

        companion object {

            /**
             * Searches all three constants by id: 1 gives YES, and 3 throws
             * NoSuchElementException.
             */
            fun getById(id: Int): Response {

                return Response.values()
                        .find { it.id == id }
                        ?: throw NoSuchElementException("Can't find response by id: $id")
            }
        }
    }

    enum class Type {

        COURIER_WORKDAY_CONFIRMATION_REQUIRED,

        COURIER_ROUTE_LIST_CONFIRMATION_REQUIRED,

        CALENDAR_FILL_REQUIRED
    }
}
