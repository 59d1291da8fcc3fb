package ru.renlero.flex.commonfeature.data.model

import ru.renlero.flex.common.data.dbmodel.UnreadCountDb
import ru.renlero.flex.common.data.entities.notifications.UnreadCountEntity

/** The unread counter of each section as the courier API sends it; a section it leaves out has none. */
class UnreadCountInfoRaw(
    val workday: Int? = null,
    val routeList: Int? = null,
    val calendar: Int? = null,
    val acts: Int? = null,
    val learning: Int? = null,
    val freshShifts: Int? = null,
) {
    class MapperToUnreadCountList {
        fun map(raw: UnreadCountInfoRaw): List<UnreadCountEntity> = listOfNotNull(
            raw.workday?.let { UnreadCountEntity(UnreadCountDb.Type.WORKDAY, it) },
            raw.routeList?.let { UnreadCountEntity(UnreadCountDb.Type.ROUTE_LIST, it) },
            raw.calendar?.let { UnreadCountEntity(UnreadCountDb.Type.CALENDAR, it) },
            raw.acts?.let { UnreadCountEntity(UnreadCountDb.Type.ACTS, it) },
            raw.learning?.let { UnreadCountEntity(UnreadCountDb.Type.LEARNING, it) },
            raw.freshShifts?.let { UnreadCountEntity(UnreadCountDb.Type.FRESH_SHIFTS, it) },
        )
    }
}
