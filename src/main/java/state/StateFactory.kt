package state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Makes a snapshot state (Compose mutableStateOf) holding [value]. */
object StateFactory {
    @JvmStatic
    fun create(value: Any?): StateHolder = SnapshotHolder(mutableStateOf(value))

    private class SnapshotHolder(state: MutableState<Any?>) : StateHolder, MutableState<Any?> by state
}
