/*
 * Exception subclass with no message or cause, so callers can tell it apart only by its type.
 */
package ru.renlero.flex.selfreg.feature.activation.data

class ActivationException : Exception()
