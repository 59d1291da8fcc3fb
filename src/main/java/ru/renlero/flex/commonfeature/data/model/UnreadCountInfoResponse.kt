package ru.renlero.flex.commonfeature.data.model

import ru.renlero.flex.common.data.entities.notifications.UnreadCountEntity

/** The answer of the unread-counter request: the counters, when the courier has any. */
class UnreadCountInfoResponse(val counters: UnreadCountInfoRaw? = null) {
    class MapperToUnreadCountList(private val rawMapper: UnreadCountInfoRaw.MapperToUnreadCountList) {
        fun map(response: UnreadCountInfoResponse): List<UnreadCountEntity> =
            response.counters?.let(rawMapper::map).orEmpty()
    }
}
