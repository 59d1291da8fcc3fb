/*
 * An IllegalStateException subclass that carries only a message, for task-state errors.
 */
package ru.renlero.flex.tasks.domain.exceptions

class WrongTaskStateException(message: String) : IllegalStateException(message)
