/*
 * Declares the presenter-side contract for the tax check list, typed with TaxCheckListViewState as
 * its view state. Its methods take user actions such as retry, unbind, binding by phone or INN,
 * paging and opening a check or notifications. hasPhone is its only method that returns a value.
 */
package ru.renlero.flex.selfemployed.presentation.tax.checklist

import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter
import ru.renlero.flex.navigation.global.SelfEmployedNavGraphApi
import ru.renlero.flex.selfemployed.domain.model.TaxCheck

interface TaxCheckListView : BaseContractPresenter<TaxCheckListViewState> {

    fun onUnbindClicked()

    fun onRetryClicked()

    fun onQuestionClicked()

    fun showChecks()

    fun requestNextPage(initialLoading: Boolean)

    fun onBindByPhoneClicked(phone: String)

    fun showPhoneDialog()

    fun showPhoneError(phone: String)

    fun showSnackbar()

    fun openTaxCheckScreen(arguments: SelfEmployedNavGraphApi.TaxCheckScreen.Args)

    fun openNotifications()

    fun onPhoneChanged(phone: String)

    fun showCheckDetails(taxCheck: TaxCheck)

    fun loadNextPage()

    fun onBindByInnClicked()

    fun hasPhone(): Boolean
}
