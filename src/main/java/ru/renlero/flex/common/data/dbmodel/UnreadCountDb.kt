/*
 * An unread count tagged by section type; a plain class, so equality is by identity.
 */
package ru.renlero.flex.common.data.dbmodel

class UnreadCountDb(val type: Type, val value: Int) {
    enum class Type {
        UNDEFINED,
        WORKDAY,
        ROUTE_LIST,
        CALENDAR,
        ACTS,
        LEARNING,
        FRESH_SHIFTS
    }
}
