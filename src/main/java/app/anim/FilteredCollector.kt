/*
 * Forwards only true values downstream, and only while the enabled state reads true at emission;
 * false values, or any value arriving while disabled, are dropped.
 */
package app.anim

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class FilteredCollector<T>(
    private val downstream: FlowCollector<T>,
    private val enabledState: MutableState<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value && enabledState.value) {
            downstream.emit(value as T)
        }
    }
}

fun <T> FlowCollector<T>.filtering(enabledState: MutableState<Boolean>): FlowCollector<Boolean> {
    return FilteredCollector(this, enabledState)
}
