/*
 * An exception type with no message or cause of its own.
 */
package ru.renlero.flex.selfreg.feature.start.data

class SecurityRejectException : Exception()
