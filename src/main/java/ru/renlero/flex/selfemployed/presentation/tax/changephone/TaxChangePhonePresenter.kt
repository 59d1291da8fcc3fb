/*
 * Sends the phone to binding and maps the request onto the view: progress shown on subscribe,
 * hidden on terminate, then onSuccess or handleError at the end.
 */
package ru.renlero.flex.selfemployed.presentation.tax.changephone

import bind.BindApi
import extensions.dispatch
import ru.renlero.flex.base.presentation.mvp.BasePresenter

class TaxChangePhonePresenter(
   private val selfEmployedInteractor: BindApi
) : BasePresenter<TaxChangePhoneView>(), TaxChangePhonePresenterContract {

    override fun changePhone(phone: String) {
        selfEmployedInteractor.bindByPhone(phone)
            .doOnSubscribe { view.showProgress() }
            .doOnTerminate { view.hideProgress() }
            .dispatch()
            .subscribe(view::onSuccess, this::handleError)
            .disposeOnDestroy()
    }
}
