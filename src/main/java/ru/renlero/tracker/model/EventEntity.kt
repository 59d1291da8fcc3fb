package ru.renlero.tracker.model

import ru.renlero.tracker.sendEvent.ActionType
import ru.renlero.tracker.sendEvent.Cell
import ru.renlero.tracker.sendEvent.Namespace
import ru.renlero.tracker.sendEvent.Page

/**
 * One tracked event as it is stored and sent.
 */
data class EventEntity(
    val uuid: String,
    val actionType: ActionType,
    val namespace: Namespace,
    val timestamp: Long,
    val page: Page? = null,
    val obj: Obj? = null,
    val properties: Properties? = null,
    val custom: Cell.CustomCell? = null,
    val widget: Widget? = null,
) {
    data class Obj(val type: String?, val id: String? = null)
    data class Properties(val values: Map<String, Any?>)
    data class Widget(val name: String?, val id: String? = null)
    data class Form(val name: String?)
    data class EventError(val type: String?, val code: String?, val title: String?, val context: String?)
    data class Posting(val number: String? = null)
    data class Filter(val name: String?)
    data class Sale(val id: String?)
    data class Review(val id: String?)
}
