package savedstate

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class SavedStateViewModel(
    @JvmField val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Entries are handed over in list order, value first, then key.
     */
    fun saveState(data: ArrayList<Pair<String, Any?>>) {
        data.forEach { pair ->
            savedStateHandle.d(pair.second, pair.first)
        }
    }
}
