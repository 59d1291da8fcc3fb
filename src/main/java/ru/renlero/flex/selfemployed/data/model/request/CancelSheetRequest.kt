/*
 * Request body holding one UTC timestamp as a Long, printed by toString.
 */
package ru.renlero.flex.selfemployed.data.model.request

data class CancelSheetRequest(
        val timestampUtc: Long
) {
    override fun toString(): String {
        return "CancelSheetRequest(timestampUtc=$timestampUtc)"
    }
}
