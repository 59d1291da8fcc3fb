package savedstate

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class SavedStateViewModel(
    @JvmField val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Entries are handed over in list order, each value under its key.
     */
    fun saveState(data: List<Pair<String, Any?>>) {
        data.forEach { pair ->
            savedStateHandle.set(pair.first, pair.second)
        }
    }
}
