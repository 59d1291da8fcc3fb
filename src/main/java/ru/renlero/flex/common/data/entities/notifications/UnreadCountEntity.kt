/*
 * Stores one unread count per UnreadCountDb.Type; unlike the other entities here, it has no
 * defaults, so both fields must be passed to the constructor.
 */
package ru.renlero.flex.common.data.entities.notifications

import ru.renlero.flex.common.data.dbmodel.UnreadCountDb

class UnreadCountEntity {
    var type: UnreadCountDb.Type
    var value: Int

    constructor(
        type: UnreadCountDb.Type,
        value: Int
    ) {
        this.type = type
        this.value = value
    }

    companion object {
        const val TABLE_NAME = "UnreadCount"
    }
}
