/*
 * Exception type whose message is the nullable text given at construction.
 */
package ru.renlero.flex.taskcomplete.data.exception

class TaskWasCanceledException(override val message: String?) : Exception()
