/*
 * Kinds of stored event, each with its own number.
 */
package ru.renlero.tracker.db.entities

enum class EventType(val type: Int) {
    TRINITY(1),
    CUSTOM(2),
}
