/*
 * Request body listing the ids of shifts to accept.
 */
package ru.renlero.flex.selrera.data.model

data class AcceptShiftRequest(
    val shiftIds: List<String>
) {
}
