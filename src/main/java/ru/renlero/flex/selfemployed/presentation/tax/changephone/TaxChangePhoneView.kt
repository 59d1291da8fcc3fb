package ru.renlero.flex.selfemployed.presentation.tax.changephone

import ru.renlero.flex.base.presentation.mvp.BaseContractView

/**
 * The presenter uses showProgress from BaseContractView, and hideProgress and onSuccess.
 */
interface TaxChangePhoneView : BaseContractView {

    fun hideProgress()

    /** The new phone is sent for binding. */
    fun onSuccess()
}
