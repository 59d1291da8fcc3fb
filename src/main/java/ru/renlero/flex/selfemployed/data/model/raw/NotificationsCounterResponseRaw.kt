/*
 * Wraps the unread-notification count reply and maps it to NotificationsCounterResponse, treating
 * a missing count as an error while zero passes through as a valid value.
 */
package ru.renlero.flex.selfemployed.data.model.raw

import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.selfemployed.domain.model.NotificationsCounterResponse

data class NotificationsCounterResponseRaw(
    val unread: Int?
) {

    class MapperToNotificationCountResponseRaw :
        EssentialMapper<NotificationsCounterResponseRaw, NotificationsCounterResponse>() {

        override fun findMissedParams(raw: NotificationsCounterResponseRaw) {
            raw::unread.nullCheck()
        }

        override fun applyMap(raw: NotificationsCounterResponseRaw): NotificationsCounterResponse {
            return NotificationsCounterResponse(
                unread = raw.unread!!
            )
        }

    }
}
