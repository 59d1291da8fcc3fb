package app.vehicle

import app.dialog.FragmentContentBottomSheet
import ru.renlero.flex.vehicle.presentation.selectionList.fragment.CarSelectionListFragment

/**
 * Фрагмент с выбором автомобиля в шторке.
 *
 */
class VehicleSelectionListSheet : FragmentContentBottomSheet(
    contentFragmentClass = CarSelectionListFragment::class
) {
    /**
     * Not cancelable by the user, so closing goes through the close button.
     */
    override val shouldShowCloseButton = true
    override val isScrollableContent = true
    override val isCancelableByUser = false
}
