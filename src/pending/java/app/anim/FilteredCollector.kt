package app.anim

import e1.o1_2
import kotlinx.coroutines.flow.FlowCollector

class FilteredCollector<T>(
    private val downstream: FlowCollector<T>,
    private val enabledState: o1_2<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // False values, and any value while disabled, are dropped rather than forwarded.
        if (value && enabledState.value) {
            downstream.emit(value as T)
        }
    }
}

fun <T> FlowCollector<T>.filtering(enabledState: o1_2<Boolean>): FlowCollector<Boolean> {
    return FilteredCollector(this, enabledState)
}
