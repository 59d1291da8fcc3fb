/*
 * Single-method contract: given a trigger, asynchronously produce one push token update result.
 */
package ru.renlero.push.sdk.pushtokenupdater

import java.util.concurrent.CompletableFuture

import ru.renlero.push.sdk.UpdateTrigger

fun interface PushTokenUpdater {

    fun updateToken(updateTrigger: UpdateTrigger): CompletableFuture<PushTokenUpdateResult>
}
