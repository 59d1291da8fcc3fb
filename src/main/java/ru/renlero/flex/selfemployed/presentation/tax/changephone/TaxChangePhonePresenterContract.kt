/*
 * Presenter contract for the change-phone screen: attaching and detaching its view, plus
 * changePhone, which the fragment calls with the phone to bind.
 */
package ru.renlero.flex.selfemployed.presentation.tax.changephone

import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateMarker

interface TaxChangePhonePresenterContract : BaseContractPresenter<TaxChangePhoneView> {
    override fun attachView(viewState: TaxChangePhoneView)
    override fun detachView()
    fun changePhone(phone: String)
}
