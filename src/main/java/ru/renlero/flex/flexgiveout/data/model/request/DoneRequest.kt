/*
 * Body of the task state update; coordinates default to null when omitted.
 */
package ru.renlero.flex.flexgiveout.data.model.request

data class DoneRequest(
        val state: String,
        val latitude: Double? = null,
        val longitude: Double? = null
)
