package app.anim

import e1.o1_2
import re.g_2

class FilteredCollector<T>(
    private val downstream: g_2<T>,
    private val enabledState: o1_2<Boolean>
) : g_2<Boolean> {
    override suspend fun emit(value: Boolean) {
        // False values, and any value while disabled, are dropped rather than forwarded.
        if (value && enabledState.value) {
            downstream.emit(value as T)
        }
    }
}

fun <T> g_2<T>.filtering(enabledState: o1_2<Boolean>): g_2<Boolean> {
    return FilteredCollector(this, enabledState)
}
