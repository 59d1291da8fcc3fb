package app.view

import android.view.View
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

/**
 * The view's clicks as a flow, at most one each 500 ms; each runs [action]. Collecting binds the
 * click listener, and the end of the collection removes it.
 */
fun View.createClickFlow(action: (() -> Unit)?): Flow<Unit> =
    flow { throttle(callbackFlow { bindClicks(this@createClickFlow) }, 500L) }
        .onEach { action?.invoke() }
