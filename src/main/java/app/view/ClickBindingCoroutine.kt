package app.view

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Регистрирует прослушивание событий клика
 *
 * Для использования см:
 * @param v View для которой будут регистрироватся события
 * @see createClickFlow
 */
internal suspend fun ProducerScope<Unit>.bindClicks(v: View) {
    // trySend never suspends, so onClick does not block the UI thread.
    val listener = ClickEmitter(this) { trySend(it) }
    v.setOnClickListener(listener)
    // Suspends until the flow closes, then detaches the listener from the view.
    awaitClose { v.setOnClickListener(null) }
}
