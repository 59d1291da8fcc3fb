package ru.renlero.flex.payment.navigation

import androidx.fragment.app.Fragment
import ru.renlero.flex.navigation.core.NavGraph
import ru.renlero.flex.navigation.global.PaymentNavGraphApi
import ru.renlero.flex.payment.presentation.cancel.PaymentCancelFragment

/** The payment module's screens that the app opens (PaymentNavGraphApi): the cancel of a paid order's hand-over. */
sealed interface PaymentNavGraph : NavGraph {

    object CancelScreen : PaymentNavGraph, PaymentNavGraphApi.Payment.CancelScreen {
        override val tag = "PaymentCancelFragment"

        override val fragment: Fragment get() = PaymentCancelFragment()
    }
}
