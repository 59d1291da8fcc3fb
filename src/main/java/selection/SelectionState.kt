/*
 * Screen states: empty, a selectable car list with a save-button flag, or license plates being
 * edited.
 */
package selection

import ui.car.CarSelectionItem
import vehicle.LicensePlate

sealed class SelectionState {

    object Empty : SelectionState()

    data class Selection(
        val cars: List<CarSelectionItem>,
        val isEnableSaveBtn: Boolean,
    ) : SelectionState()

    data class Edit(
        val cars: List<LicensePlate>,
    ) : SelectionState()
}
