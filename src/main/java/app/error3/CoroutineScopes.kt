package app.error3

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.plus
import kotlin.coroutines.CoroutineContext

/** Scopes for background work: a supervisor job on the given dispatcher, with error handlers added. */
object CoroutineScopes {

    fun scopeOf(context: CoroutineContext): CoroutineScope = CoroutineScope(SupervisorJob() + context)

    fun create(context: CoroutineContext): CoroutineScope = scopeOf(context)

    fun withHandler(scope: CoroutineScope, handler: CoroutineExceptionHandler): CoroutineScope = scope + handler
}
