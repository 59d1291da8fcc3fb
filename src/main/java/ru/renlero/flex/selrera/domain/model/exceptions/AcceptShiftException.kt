/*
 * Defines the domain error for accepting a shift; its message must be non-null.
 */
package ru.renlero.flex.selrera.domain.model.exceptions

class AcceptShiftException(override val message: String) : Exception()
