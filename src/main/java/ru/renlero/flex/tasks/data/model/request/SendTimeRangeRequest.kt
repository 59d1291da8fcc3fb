/*
 * Data holder for a pair of from and to timestamp strings.
 */
package ru.renlero.flex.tasks.data.model.request

data class SendTimeRangeRequest(
    val timestampFrom: String,
    val timestampTo: String
)
