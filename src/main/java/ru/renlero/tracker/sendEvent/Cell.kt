package ru.renlero.tracker.sendEvent

sealed class Cell {
    /**
     * Free-form properties sent with an event.
     */
    data class CustomCell(val properties: Map<String, Any?>) : Cell()
}
