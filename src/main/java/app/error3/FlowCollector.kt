@file:JvmName("FlowCollectorKt")

package app.error3

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/** A scope on [context]: what a presenter builds to run its work on the main thread. */
fun invoke(context: CoroutineContext): CoroutineScope = CoroutineScopes.scopeOf(context)
