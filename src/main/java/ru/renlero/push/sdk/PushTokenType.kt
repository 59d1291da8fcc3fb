package ru.renlero.push.sdk

/**
 * The push service that issued a token.
 */
enum class PushTokenType {
    FCM,
    RUSTORE,
}
