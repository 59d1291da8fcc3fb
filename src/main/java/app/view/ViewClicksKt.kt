package app.view

import android.view.View
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

/**
 * Flow с событиями нажатия на view с ограничением по времени на нажатие
 * Интервал ограничения 500 миллисекунд
 */
fun View.createClickFlow(callback: (() -> Unit)?) = flow<Unit> {
    // Clicks within 500 ms of the last passed one are dropped before the callback runs.
    throttle(channelFlow<Unit> {
        bindClicks(this@createClickFlow)
    }, 500)
}.onEach { runCallbackSafely(callback) }
