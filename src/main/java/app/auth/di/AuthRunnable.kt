/*
 * Runs one deferred action on the thread it is posted to, chosen by kind. Kind 0 gives an
 * AccountData payload to each of an AuthModule's account-data listeners. Any other kind passes two
 * futures to PushTokensCompositeUpdater.completeIfPending.
 */
package app.auth.di

import java.util.concurrent.CompletableFuture
import app.auth.AccountData
import ru.renlero.push.sdk.pushtokenupdater.PushTokensCompositeUpdater

internal class AuthRunnable(
    private val kind: Int,
    private val owner: Any,
    private val payload: Any,
) : Runnable {
    override fun run() {
        // owner and payload are cast according to kind, so a kind that does not match the objects
        // passed throws ClassCastException.
        when (kind) {
            0 -> for (listener in (owner as AuthModule).accountDataListeners) {
                listener(payload as AccountData)
            }
            else -> PushTokensCompositeUpdater.completeIfPending(
                owner as CompletableFuture<*>,
                payload as CompletableFuture<*>,
            )
        }
    }
}
