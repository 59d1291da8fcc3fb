package selection2

import ke.a_2

class SelectionState {
    // -1: no item selected
    val selectedPosition: a_2<Int> = a_2.b(-1)
    val selectionModeEnabled: a_2<Boolean> = a_2.b(false)

    /**
     * Selects the first match; when nothing matches, the current selection stays unchanged.
     */
    fun <T> selectItemWhere(items: List<T>, predicate: T.() -> Boolean) {
        items.indexOfFirst { predicate(it) }
            .takeIf { it != -1 }
            ?.also { selectedPosition.onNext(it) }

    }
    fun isSelected(position: Int): Boolean = selectedPosition.c() == position
}
