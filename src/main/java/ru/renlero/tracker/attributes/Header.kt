package ru.renlero.tracker.attributes

/**
 * A header that the tracker adds to each of its requests.
 */
data class Header(val name: String, val value: String)
