/*
 * Exception subclass with no fields, message or cause of its own.
 */
package ru.renlero.flex.selfreg.feature.start.data

class AlreadyRegisteredException : Exception()
