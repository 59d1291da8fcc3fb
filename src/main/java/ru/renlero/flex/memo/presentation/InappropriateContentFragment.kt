/*
 * Shows a bottom sheet about inappropriate memo content that cannot be cancelled but shows a close
 * button. Its understand button finishes navigation.
 */
package ru.renlero.flex.memo.presentation

import app.dialog.LayoutResBottomSheet
import app.rx2.clicks2
import app.rx2.viewBindingDelegate
import ru.renlero.flex.R
import ru.renlero.flex.memo.databinding.BottomSheetInappropriateContentBinding

class InappropriateContentFragment : LayoutResBottomSheet() {

    private val binding by viewBindingDelegate(BottomSheetInappropriateContentBinding::bind)

    override val layoutResId = R.layout.bottom_sheet_inappropriate_content

    override val cancelable = false

    override val shouldShowCloseButton = true

    override val usesConstraintLayout = true

    override fun setupInteractions() {
        super.setupInteractions()
        // super runs first, so the base sheet's interactions are set up before this click binding.
        binding.buttonUnderstand.clicks2(::finishNavigation).addToDisposables()
    }
}
