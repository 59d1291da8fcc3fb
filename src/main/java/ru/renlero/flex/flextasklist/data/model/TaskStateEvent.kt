/*
 * Each event carries its own name as its transition string.
 */
package ru.renlero.flex.flextasklist.data.model

enum class TaskStateEvent(val transition: String) {
    NEW("NEW"),
    IN_PROGRESS("IN_PROGRESS"),
    ARRIVED("ARRIVED")
}
