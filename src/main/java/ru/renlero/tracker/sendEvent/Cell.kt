package ru.renlero.tracker.sendEvent

sealed class Cell {
    /**
     * Free-form properties sent with an event.
     */
    data class CustomCell(val data: Map<String, Any>) : Cell()
}
