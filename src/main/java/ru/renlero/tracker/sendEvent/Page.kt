/*
 * Optional page fields; EventMapper sends them as the event's page object.
 */
package ru.renlero.tracker.sendEvent

data class Page(
    val pageType: String? = null,
    val pageName: String? = null,
    val pageSection: String? = null,
)
