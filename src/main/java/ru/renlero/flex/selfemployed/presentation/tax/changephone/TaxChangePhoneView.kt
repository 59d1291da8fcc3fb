package ru.renlero.flex.selfemployed.presentation.tax.changephone

import ru.renlero.flex.base.presentation.mvp.BaseContractView

/**
 * Adds nothing of its own. The presenter uses showProgress, hideProgress and onSuccess from
 * BaseContractView.
 */
interface TaxChangePhoneView : BaseContractView {
}
