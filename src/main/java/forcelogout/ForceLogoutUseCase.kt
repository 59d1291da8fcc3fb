/*
 * Runs forced logouts off the main thread. Requests taken from the channel are debounced and
 * passed to the repository, and the caller's callback then receives the token on the main
 * dispatcher. On any failure other than cancellation, it syncs cookies, logs the error and reports
 * a null token.
 */
package forcelogout

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging3.Logger
import app.logout.LogoutRepository
import cookies.CookieSyncManager as LogoutHandler

class ForceLogoutUseCase(
    private val repository: LogoutRepository,
    private val provideLogoutHandler: () -> LogoutHandler
) {

    private val mainDispatcher = Dispatchers.Main
    /**
     * SupervisorJob stops one failed child from cancelling the whole scope, and the collector runs
     * on IO.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    class Params(
        val onFinish: (ForceLogoutResult) -> Unit,
        val forceLogoutAll: Boolean
    )

    internal val events = Channel<Params>()

    init {
        // Requests sent in quick succession are collapsed into the last one.
        scope.launch {
            events
                .receiveAsFlow()
                .debounce(250)
                .collect { onExecute(it) }
        }
    }

    internal suspend fun onExecute(
        params: Params
    ) {
        try {
            val response = repository.logout(params.forceLogoutAll, false)
            withContext(mainDispatcher) {
                params.onFinish(ForceLogoutResult(response.authToken))
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the coroutine is not handled as a failed logout.
            throw e
        } catch (e: Throwable) {
            // A handler is fetched on each failure, and its sync runs in this use case's scope.
            provideLogoutHandler().syncCookies(scope)
            Logger.logErrorThrowable(e)
            withContext(mainDispatcher) {
                params.onFinish(ForceLogoutResult(null))
            }
        }
    }
}
