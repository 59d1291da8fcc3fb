/*
 * Shows the memo rules in a cancelable bottom sheet with a title header and an OK button.
 */
package ru.renlero.flex.memo.presentation

import app.dialog.LayoutResBottomSheet
import app.rx2.clicks2
import app.rx2.viewBindingDelegate
import ru.renlero.flex.R
import ru.renlero.flex.memo.databinding.BottomSheetMemoRulesBinding

class MemoRulesBottomSheet : LayoutResBottomSheet() {

    override val headerTitleRes: Int = R.string.memo_rules_title
    override val cancelable: Boolean = true

    private val binding by viewBindingDelegate(BottomSheetMemoRulesBinding::bind)

    override val layoutResId: Int = R.layout.bottom_sheet_memo_rules

    override fun setupInteractions() {
        super.setupInteractions()
        // The OK button ends navigation, and its subscription is kept with the sheet's other
        // disposables.
        binding.buttonOk.clicks2(::finishNavigation).addToDisposables()
    }
}
