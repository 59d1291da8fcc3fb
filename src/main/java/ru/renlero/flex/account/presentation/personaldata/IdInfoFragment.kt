/*
 * Presents a bottom sheet with the ID info layout, a title and a close button, and adds one
 * interaction of its own: the okay button dismisses the sheet.
 */
package ru.renlero.flex.account.presentation.personaldata

import app.dialog.LayoutResBottomSheet
import app.rx2.clicks2
import app.rx2.viewBindingDelegate
import ru.renlero.flex.R
import ru.renlero.flex.account.databinding.FragmentIdInfoBinding

class IdInfoFragment : LayoutResBottomSheet() {

    private val binding by viewBindingDelegate(FragmentIdInfoBinding::bind)

    override val layoutResId: Int
        get() = R.layout.fragment_id_info
    override val headerTitleRes: Int
        get() = R.string.id_info_title
    override val shouldShowCloseButton: Boolean
        get() = true

    override fun setupInteractions() {
        super.setupInteractions()
        // The base sheet's interactions are set up first, and the click subscription joins the
        // sheet's disposables so that it is released along with them.
        binding.buttonOkay.clicks2(::dismiss).addToDisposables()
    }

}
