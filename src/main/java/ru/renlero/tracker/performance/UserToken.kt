package ru.renlero.tracker.performance

/**
 * токен пользователя
 * */
data class UserToken(
    val token: String
) : Attribute()
