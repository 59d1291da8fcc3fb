/*
 * Pairs a token with its issuing service and the reason it is sent.
 */
package ru.renlero.push.sdk

data class PushToken(
    val token: String,
    val type: PushTokenType,
    val trigger: UpdateTrigger,
)
