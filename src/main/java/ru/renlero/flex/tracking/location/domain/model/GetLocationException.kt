/*
 * An exception carrying a message and, when given, the failure beneath it.
 */
package ru.renlero.flex.tracking.location.domain.model

class GetLocationException(message: String, cause: Throwable? = null) : Exception(message, cause)
