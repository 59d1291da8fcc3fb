package app.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Для создания API на основе потока
 *
 * @param f flow с типом [T]
 * @param timeInMills минимальное время между событиями
 */
internal suspend inline fun <T> FlowCollector<T>.throttle(f: Flow<T>, timeInMills: Long) {
    var lastEmittedAt = 0L
    f.collect(object : FlowCollector<T> {
        override suspend fun emit(value: T) {
            val now = System.currentTimeMillis()
            // Only emitted values reset the window. With 500 ms, values at t, t+300 and t+600 give
            // t and t+600.
            if (now - lastEmittedAt > timeInMills) {
                lastEmittedAt = now
                this@throttle.emit(value)
            }
        }
    })
}
