/*
 * Turns text-view clicks into a flow. A channel flow sends each click, and a second flow drops
 * clicks within 500 ms of the last one passed. The callback runs for each click that passes.
 */
package app.rx2

import androidx.appcompat.widget.AppCompatTextView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

fun AppCompatTextView.throttledClicks(callback: (() -> Unit)?): Flow<Unit> {
  val source = channelFlow<Unit> {
    val clickListener = ScopedClickListener(scope = this) { trySend(Unit) }
    setOnClickListener(clickListener)

    // Clearing the listener on close stops clicks once collection ends.
    awaitClose { setOnClickListener(null) }
  }

  // Passes a click on only if more than 500 ms went by since the last passed one.
  val throttleFirstFlow = flow<Unit> {
    var lastClickTime = 0L

    source.collect {
      val now = System.currentTimeMillis()
      val diff = now - lastClickTime

      if (diff > 500) {
        lastClickTime = now
        emit(it)
      }
    }
  }

  return throttleFirstFlow.onEach { callback?.invoke() }
}
