package ru.renlero.flex.base.data.exceptions

/**
 * Исключение, которое выбрасывается в случае, когда ответ от backend'а был пустым.
 */
class EmptyDataException : Exception()
