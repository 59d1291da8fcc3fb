/*
 * Send states of a stored event, each with its number.
 */
package ru.renlero.tracker.db.entities

enum class EventStatus(val status: Int) {
    NEW(1),
    FAILED(2),
    PENDING(4),
}
