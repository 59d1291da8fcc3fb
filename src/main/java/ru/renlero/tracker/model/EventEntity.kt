/*
 * Models an event as a data tree: its ids, action and namespace, plus optional page, object,
 * properties, custom cell and widget parts and further nested shapes. Optional parts default to
 * null, so an event carries only what has been set.
 */
package ru.renlero.tracker.model

import com.squareup.moshi.JsonClass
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
    /**
     * Values may be of any type, including null; how each one is written depends on the adapter
     * for its runtime type.
     */
    data class Properties(val values: Map<String, Any?>)
    /**
     * generateAdapter makes Moshi use a generated adapter for this class; classes without it go
     * through the reflective Kotlin factory in MoshiHolder.
     */
    @JsonClass(generateAdapter = true)
    data class Widget(
        val type: String? = null, val name: String? = null, val vertical: String? = null, val component: String? = null,
        val version: Long? = null, val id: Long? = null, val revisionId: Long? = null, val configId: Long? = null,
        val config_revisionId: Long? = null, val index: Int? = null, val sliceType: String? = null, val sliceId: Long? = null,
        val sliceIndex: Int? = null, val originName: String? = null, val originVertical: String? = null,
        val originComponent: String? = null, val originVersion: Int? = null, val configDtId: Long? = null,
        val dtName: String? = null, val timeSpent: Int? = null,
    )
    data class Form(val name: String?)
    data class EventError(val type: String?, val code: String?, val title: String?, val context: String?)
    @JsonClass(generateAdapter = true)
    data class Posting(val number: String? = null)
    data class Filter(val name: String?)
    @JsonClass(generateAdapter = true)
    data class Sale(
        val id: Int? = null, val productsIds: List<Int>? = null, val productNumber: Int? = null,
        val productChosenNumber: Int? = null,
    )
    data class Review(val id: String?)
}
