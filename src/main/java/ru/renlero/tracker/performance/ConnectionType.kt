package ru.renlero.tracker.performance

import ru.renlero.tracker.model.EventConnectionType

/**
 * Тип сетевого соединения.
 */
public data class ConnectionType(val type: EventConnectionType): Attribute()
