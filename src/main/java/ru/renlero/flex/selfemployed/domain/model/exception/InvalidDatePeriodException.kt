/*
 * Gives a distinct IllegalArgumentException subtype, thrown without a message or cause.
 */
package ru.renlero.flex.selfemployed.domain.model.exception

class InvalidDatePeriodException : IllegalArgumentException()
