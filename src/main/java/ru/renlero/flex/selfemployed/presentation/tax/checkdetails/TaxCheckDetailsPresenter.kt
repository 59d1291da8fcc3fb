/*
 * Passes a ticket id to the interactor's sendCheckCancellation, sends failures to the base error
 * handler, and on success tells the view the cancellation was sent. It also starts the
 * payment-problem screen in the fragment host.
 */
package ru.renlero.flex.selfemployed.presentation.tax.checkdetails

import app.rx2.applySchedulers
import bind.BindApi as SelfEmployedInteractor
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.navigation.core.NavAction
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.selfemployed.navigation.SelfEmployedNavGraph
import io.reactivex.rxkotlin.subscribeBy as subscribeWithHandlers

class TaxCheckDetailsPresenter(
    private val selfEmployedInteractor: SelfEmployedInteractor
) : BasePresenter<TaxCheckDetailsView>(),
    TaxCheckDetailsContract {

    override fun loadCheckDetails(ticketId: String) {
        // Each call starts its own request without cancelling earlier ones, and the view is marked
        // only after the completable finishes.
        val checkCancelledSubscription = selfEmployedInteractor.sendCheckCancellation(ticketId)
            .applySchedulers()
            .subscribeWithHandlers(
                onError = ::showError,
                onComplete = viewState::markCheckCancellationAsSent
            )

        addDestroyDisposable(checkCancelledSubscription)
    }

    override fun openProblemWithPaymentScreen() {
        router.start(
            NavAction.Local(SelfEmployedNavGraph.ProblemWithPaymentScreen),
            NavHost.FRAGMENT
        )
    }

    private fun showError(throwable: Throwable) {
        handleError(throwable)
    }
}
