/*
 * Bundles the per-updater results of one composite run with its trigger.
 */
package ru.renlero.push.sdk.pushtokenupdater

import ru.renlero.push.sdk.UpdateTrigger

data class PushTokensCompositeUpdateResult(
    val results: List<PushTokenUpdateResult>,
    val updateTrigger: UpdateTrigger,
)
