/*
 * Presenter contract for the settings screen: one method opens the unbind sheet and the other
 * handles its confirmation.
 */
package ru.renlero.flex.selfemployed.presentation.tax.checklist.settings

import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter

interface TaxCheckSettingsView : BaseContractPresenter<TaxCheckSettingsViewState> {
    fun onUnbindConfirmClicked()
    fun openUnbindScreen()
}
