package ru.renlero.flex.base.data.exceptions

/**
 * An HTTP error whose body carries a message meant for the user (code CUSTOM_MESSAGE_ERROR).
 */
class CustomMessageHttpException(override val message: String) : Exception(message)
