package ru.renlero.tracker.sendEvent

import ru.renlero.tracker.model.EventEntity

internal interface EventManager {
    /**
     * Stores the event; a full batch is sent at once.
     */
    fun saveEvent(event: EventEntity)

    /**
     * Sends what is stored, batch by batch.
     */
    fun dispatch()
}
