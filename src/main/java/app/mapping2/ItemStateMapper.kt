/*
 * Translates the stored item state into the domain ItemState, one branch per value and no
 * fallback.
 */
package app.mapping2

import ru.renlero.flex.common.data.dbmodel.ItemStateDb
import ru.renlero.flex.common.domain.model.ItemState

class ItemStateMapper {

    fun toItemState(state: ItemStateDb): ItemState =
        when (state) {
            ItemStateDb.UNDONE -> ItemState.UNDONE
            ItemStateDb.DONE -> ItemState.DONE
            ItemStateDb.PROBLEM -> ItemState.PROBLEM
        }
}
