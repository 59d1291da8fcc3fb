/*
 * Pairs a required state string with optional coordinates, which default to null.
 */
package ru.renlero.flex.flextasklist.data.model.request

data class TaskEventRequest(
    val state: String,
    val latitude: Double? = null,
    val longitude: Double? = null
)
