package ru.renlero.flex.payment.presentation.cancel

import ru.renlero.flex.base.presentation.mvp.BaseContractView

/** The payment cancel screen of a paid order: what it shows. */
interface PaymentCancelView : BaseContractView {

    fun showTitle(title: String)
}
