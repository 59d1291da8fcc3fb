/*
 * An exception with no message or cause, caught by its type alone.
 */
package ru.renlero.flex.selfreg.feature.waiting.data

internal class PendingExceptions : Exception()
