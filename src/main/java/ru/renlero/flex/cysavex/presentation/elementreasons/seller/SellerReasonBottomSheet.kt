/*
 * Shows SellerReasonFragment in a bottom sheet that cannot be cancelled, with the seller
 * reject-cause title, a close button and a constraint-layout body.
 */
package ru.renlero.flex.cysavex.presentation.elementreasons.seller

import ru.renlero.flex.R
import app.dialog.FragmentContentBottomSheet

class SellerReasonBottomSheet : FragmentContentBottomSheet(SellerReasonFragment::class) {

    override val headerTitleRes = R.string.fragment_reject_cause_seller_title
    override val shouldShowCloseButton = true
    override val cancelable: Boolean
        get() = false
    override val usesConstraintLayout: Boolean = true
}
