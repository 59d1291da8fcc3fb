package ru.renlero.flex.selfemployed.presentation.tax.checklist

import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter
import ru.renlero.flex.navigation.global.SelfEmployedNavGraphApi
import ru.renlero.flex.selfemployed.domain.model.TaxCheck

/**
 * Calls the list screen makes into its presenter. hasPhone is the only query; every other member
 * returns Unit.
 */
interface TaxCheckListView : BaseContractPresenter<TaxCheckListViewState> {

    fun showLoading()

    fun hideLoading()

    fun showEmptyState()

    fun showChecks()

    fun setInitialLoading(initialLoading: Boolean)

    fun showPhoneConfirm(phone: String)

    fun showPhoneDialog()

    fun showPhoneError(phone: String)

    fun showSnackbar()

    fun openTaxCheckScreen(arguments: SelfEmployedNavGraphApi.TaxCheckScreen.Args)

    fun onNotificationsButtonClick()

    fun callPhone(phone: String)

    fun showCheckDetails(taxCheck: TaxCheck)

    fun openSettings()

    fun close()

    fun hasPhone(): Boolean
}
