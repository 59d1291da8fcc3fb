/*
 * Plain exception subclass with no message, cause or extra fields.
 */
package ru.renlero.flex.tracking.location.data.location.exception

class FakeLocationException: Exception()
