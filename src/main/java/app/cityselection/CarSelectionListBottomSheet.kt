/*
 * Bottom sheet that hosts a TextBottomSheetFragment, shows a close button and lets the user
 * dismiss it.
 */
package app.cityselection

import ui.bottomsheet.SingleFragmentBottomSheet

class CarSelectionListBottomSheet : SingleFragmentBottomSheet(TextBottomSheetFragment::class) {

    override fun showCloseButton() = true

    override fun allowsCancel() = true
}
