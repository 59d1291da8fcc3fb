/*
 * Exception whose cause, if any, must be a ClassCastException; JvmOverloads adds shorter Java
 * constructors.
 */
package ru.renlero.flex.base.presentation.mvp

class WrongViewTypeException @JvmOverloads constructor(
    message: String? = null,
    cause: ClassCastException? = null,
    enableSuppression: Boolean = true,
    writableStackTrace: Boolean = true,
) : Exception(message, cause, enableSuppression, writableStackTrace)
