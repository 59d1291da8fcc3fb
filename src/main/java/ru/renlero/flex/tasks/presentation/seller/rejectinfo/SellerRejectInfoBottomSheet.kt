/*
 * Bottom sheet that hosts SellerRejectInfoFragment at full height under a fixed title; it can be
 * dismissed but never dragged, since isDraggable always returns false.
 */
package ru.renlero.flex.tasks.presentation.seller.rejectinfo

import app.dialog.FragmentContentBottomSheet
import ru.renlero.flex.R

class SellerRejectInfoBottomSheet : FragmentContentBottomSheet(SellerRejectInfoFragment::class) {
    override val headerTitleRes: Int = R.string.fragment_seller_reject_info_bottom_sheet_title
    override val cancelable: Boolean = true
    override val isFullHeight: Boolean = true
    override val isDraggable: Boolean
        get() = false
}
