/*
 * Holds one planning offer row: its type, id, response, expiry time and an optional route list
 * awaiting confirmation, with the response starting at PENDING.
 */
package ru.renlero.flex.common.data.entities.notifications

import java.time.LocalDateTime

import ru.renlero.flex.common.data.dbmodel.planning.PlanningOfferDb
import ru.renlero.flex.common.domain.model.notification.RouteListToConfirm

class PlanningOfferEntity {

    var type: String = ""

    var id: String = ""

    var response: PlanningOfferDb.Response = PlanningOfferDb.Response.PENDING

    /**
     * LocalDateTime.MIN sorts before any real time, so an unset expiry compares as already past.
     */
    var expirationTime: LocalDateTime = LocalDateTime.MIN

    var routeListToConfirm: RouteListToConfirm? = null

    companion object {
        const val TABLE_NAME = "PlanningOffer"
    }
}
