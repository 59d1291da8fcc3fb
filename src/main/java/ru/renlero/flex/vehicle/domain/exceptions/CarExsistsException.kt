/*
 * A message-less exception type that callers throw and catch by class.
 */
package ru.renlero.flex.vehicle.domain.exceptions

/**
 * Carries no message, cause or extra fields.
 */
class CarExsistsException : Exception()
