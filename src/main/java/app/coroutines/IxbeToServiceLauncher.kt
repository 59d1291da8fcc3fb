package app.coroutines

import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/** Runs one instant sign-in call on the given dispatcher and hands its result back. */
object IxbeToServiceLauncher {
    suspend fun <T> runIn(context: CoroutineContext, call: suspend () -> T): T = withContext(context) { call() }
}
