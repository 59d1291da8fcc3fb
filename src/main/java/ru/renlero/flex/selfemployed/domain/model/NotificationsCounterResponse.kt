/*
 * Holds the unread notification count, printed by toString as unread=N.
 */
package ru.renlero.flex.selfemployed.domain.model

data class NotificationsCounterResponse(
    val unread: Int
) {
    override fun toString(): String {
        return "NotificationsCounterResponse(unread=$unread)"
    }
}
