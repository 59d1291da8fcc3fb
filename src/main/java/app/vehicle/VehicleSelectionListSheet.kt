/*
 * Hosts CarSelectionListFragment inside a bottom sheet that shows a close button, uses a
 * constraint layout and is marked non-cancelable.
 */
package app.vehicle

import app.dialog.FragmentContentBottomSheet
import ru.renlero.flex.vehicle.presentation.selectionList.fragment.CarSelectionListFragment

/**
 * Фрагмент с выбором автомобиля в шторке.
 *
 */
class VehicleSelectionListSheet : FragmentContentBottomSheet(
    fragmentClass = CarSelectionListFragment::class
) {
    override val shouldShowCloseButton = true
    override val usesConstraintLayout = true
    override val cancelable = false
}
