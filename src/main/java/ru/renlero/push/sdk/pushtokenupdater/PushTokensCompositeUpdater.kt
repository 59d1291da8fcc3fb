/*
 * Sends one update request to every stored updater and delivers the collected results through a
 * callback. The storage is initialized lazily on the first request. Each updater future is raced
 * against a fifteen-second timer; a timeout yields null, and nulls are dropped from the result.
 */
package ru.renlero.push.sdk.pushtokenupdater

import android.content.Context

import java.util.concurrent.CompletableFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.function.Function

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import ru.renlero.push.sdk.UpdateTrigger

/**
 * Обновляет токены переданных методов дистрибуции через [PushTokenUpdater].
 */
class PushTokensCompositeUpdater(
    private val context: Context,
    private val pushTokenUpdatersStorage: PushTokenUpdatersStorage,
) {

    /**
     * Pool size is fixed from the updaters present at construction.
     */
    private val executor = ScheduledThreadPoolExecutor(pushTokenUpdatersStorage.updaters.size)

    /**
     * If this future has not finished when timeout elapses, the returned future completes with
     * null instead.
     */
    private fun <T> CompletableFuture<T>.completeWithNullOnTimeout(timeout: Duration): CompletableFuture<T> {
        val timeoutFuture = CompletableFuture<T>()

        executor.schedule(
            {
                if (!this.isDone && !this.isCancelled) {
                    timeoutFuture.complete(null)
                }
            },
            timeout.inWholeMilliseconds,
            TimeUnit.MILLISECONDS
        )

        // Whichever future completes first wins; if this one wins, the timer future is simply left
        // pending.
        return applyToEither(timeoutFuture, Function.identity())
    }

    /**
     * Volatile so that a value set on the init callback's thread is seen by later callers.
     */
    @Volatile
    private var isInitialized = false

    private fun updatePushTokensInternal(
        updateTrigger: UpdateTrigger,
        resultCallback: (result: PushTokensCompositeUpdateResult) -> Unit,
    ) {
        val futures = mutableListOf<CompletableFuture<PushTokenUpdateResult>>()
        for (updater in pushTokenUpdatersStorage.updaters) {
            val advancedFuture = updater.updateToken(updateTrigger).completeWithNullOnTimeout(UPDATE_TIMEOUT)
            futures.add(advancedFuture)
        }
        // The callback runs on the thread that completes the last future, or on the caller's
        // thread if all were already done.
        CompletableFuture.allOf(*futures.toTypedArray()).thenApply {
            val results = mutableListOf<PushTokenUpdateResult>()
            futures.forEach {
                // This does not block, because allOf has already finished.
                val result = it.get();
                // Example: with two updaters, where one answers and one exceeds 15 seconds,
                // results holds one entry.
                if (result != null) {
                    results.add(result)
                }
            }
            val compositeUpdateResult = PushTokensCompositeUpdateResult(
                results = results,
                updateTrigger = updateTrigger
            )
            resultCallback.invoke(compositeUpdateResult)
        }
    }

    fun updatePushTokens(
        updateTrigger: UpdateTrigger,
        resultCallback: (result: PushTokensCompositeUpdateResult) -> Unit,
    ) {
        if (isInitialized) {
            updatePushTokensInternal(updateTrigger, resultCallback)
        } else {
            // The flag is set only inside the callback, so each request made before then calls
            // init again.
            pushTokenUpdatersStorage.init {
                isInitialized = true
                updatePushTokensInternal(updateTrigger, resultCallback)
            }
        }
    }


    companion object {
        /** Completes [future] with the value of [result] once it is done, unless [future] is done already. */
        @Suppress("UNCHECKED_CAST")
        fun completeIfPending(future: CompletableFuture<*>, result: CompletableFuture<*>) {
            // Calling complete on an already finished future has no effect; a result that fails
            // never reaches thenAccept.
            result.thenAccept { value -> (future as CompletableFuture<Any?>).complete(value) }
        }

        private val UPDATE_TIMEOUT = 15.toDuration(DurationUnit.SECONDS)
    }
}
