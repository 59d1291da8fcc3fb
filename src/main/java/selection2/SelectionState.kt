/*
 * Holds the selected position and the selection-mode flag as BehaviorSubjects, so new subscribers
 * get the current value at once.
 */
package selection2

import io.reactivex.subjects.BehaviorSubject

class SelectionState {
    // -1: no item selected
    val selectedPosition: BehaviorSubject<Int> = BehaviorSubject.createDefault(-1)
    val selectionModeEnabled: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    fun <T> selectItemWhere(items: List<T>, predicate: T.() -> Boolean) {
        // Selects the first match; if nothing matches, the current selection stays unchanged.
        items.indexOfFirst { predicate(it) }
            .takeIf { it != -1 }
            ?.also { selectedPosition.onNext(it) }

    }
    fun isSelected(position: Int): Boolean = selectedPosition.value == position
}
