/*
 * Hosts CarBrandFragment inside a full-height bottom sheet that has a title and a close button and
 * cannot be dragged.
 */
package ru.renlero.flex.vehicle.presentation.brand

import app.dialog.FragmentContentBottomSheet
import ru.renlero.flex.R

class CarBrandSheetConfig : FragmentContentBottomSheet(CarBrandFragment::class) {

    override val headerTitleRes: Int = R.string.bottom_sheet_car_brand_title

    override val shouldShowCloseButton: Boolean = true

    override val isFullHeight: Boolean = true

    override val isDraggable: Boolean
        get() = false
}
