/*
 * Runs auth init as debounced background work: Params events sent to a channel are collected in a
 * supervised IO scope, and each event that survives the debounce calls the repository without
 * clearing cookies. On failure, the lazily provided CookieSyncManager syncs cookies in the same
 * scope and the error is logged.
 */
package initauth

import cookies.CookieSyncManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger

class InitAuthUseCase(
    private val repository: InitAuthRepository,
    private val provideLogoutHandler: () -> CookieSyncManager,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    class Params

    /**
     * SupervisorJob keeps one failed child from cancelling the scope and the collector.
     */
    private val scope = CoroutineScope(SupervisorJob() + ioDispatcher)
    /**
     * Default rendezvous capacity makes a sender suspend until the collector takes the event.
     */
    private val eventChannel = Channel<Params>()

    init {
        scope.launch {
            // Events 100 ms apart keep restarting the 250 ms timer, so only a burst's last event
            // reaches onExecute.
            eventChannel.receiveAsFlow().debounce(250).collect {
                onExecute(it)
            }
        }
    }

    private suspend fun onExecute(params: Params) {
        try {
            repository.initAuth(clearCookies = false)

            withContext(mainDispatcher) {
                // Params has no result callback; delivery ends in a NullPointerException
                throw NullPointerException()
            }
        } catch (exception: CancellationException) {
            // Rethrown so that cancellation stops the work instead of being logged as a failure.
            throw exception
        } catch (exception: Throwable) {
            provideLogoutHandler.invoke().syncCookies(scope)
            Logger.logErrorThrowable(exception)

            withContext(mainDispatcher) {
                // Params has no result callback; delivery ends in a NullPointerException
                throw NullPointerException()
            }
        }
    }
}
