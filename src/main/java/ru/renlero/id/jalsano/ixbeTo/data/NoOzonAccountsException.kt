/*
 * A single shared RuntimeException instance with no message or cause.
 */
package ru.renlero.id.jalsano.ixbeTo.data

internal object NoOzonAccountsException : RuntimeException()
