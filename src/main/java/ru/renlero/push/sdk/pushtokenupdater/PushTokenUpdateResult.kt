/*
 * Pairs one push service's token request outcome with the service type and the trigger that caused
 * the request. The internal constructor and factories keep creation inside the SDK.
 */
package ru.renlero.push.sdk.pushtokenupdater

import ru.renlero.push.sdk.PushToken
import ru.renlero.push.sdk.PushTokenType
import ru.renlero.push.sdk.UpdateTrigger
import ru.renlero.push.sdk.util.Result

/**
 * What asking one push service for its token gave: the token, or the failure.
 */
data class PushTokenUpdateResult internal constructor(
    val pushTokenType: PushTokenType,
    internal val result: Result<PushToken>,
    val updateTrigger: UpdateTrigger,
) {
    companion object {
        /**
         * Each factory fixes the service type, so callers supply only the outcome and the trigger.
         */
        internal fun fcm(updateResult: Result<PushToken>, updateTrigger: UpdateTrigger) =
            PushTokenUpdateResult(PushTokenType.FCM, updateResult, updateTrigger)

        internal fun rustore(updateResult: Result<PushToken>, updateTrigger: UpdateTrigger) =
            PushTokenUpdateResult(PushTokenType.RUSTORE, updateResult, updateTrigger)
    }
}
