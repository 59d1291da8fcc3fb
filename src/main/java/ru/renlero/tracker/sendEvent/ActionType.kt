package ru.renlero.tracker.sendEvent

/**
 * The kind of a tracked event, sent as its type string.
 */
enum class ActionType(val type: String) {
    VIEW("view"),
    PAGE_VIEW("page_view"),
    CLICK("click"),
    CUSTOM("custom");

    companion object {
        fun getByName(name: String): ActionType? = values().firstOrNull { it.type == name }
    }
}
