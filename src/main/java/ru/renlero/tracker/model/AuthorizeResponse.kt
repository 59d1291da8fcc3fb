package ru.renlero.tracker.model

/**
 * The tracker's own token, sent as Authorization with each batch of events.
 */
data class AuthorizeResponse(val token: String?)
