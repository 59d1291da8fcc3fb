/*
 * Drives the offer screen through a flag shared in OfferHolder: openVersions sets it, and each
 * onStart pushes it to the view as the buttons' enabled state. Accepting posts the confirmation
 * through the interactor and leaves the screen on success, while a back press only asks the view
 * for a warning dialog.
 */
package ru.renlero.flex.agreements.presentation.offer

import androidx.lifecycle.LifecycleOwner

import app.agreement.AgreementsInteractor

import io.reactivex.rxkotlin.subscribeBy

import forcelogout.throttleCompletable

import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.navigation.core.NavHost

class OfferPresenter(
    private val agreementsInteractor: AgreementsInteractor,
    private val offerShowStateHolder: OfferHolder
) : BasePresenter<OfferView>(), OfferActions {

    /**
     * Errors go to handleError; on success the parent fragment is finished, closing the offer
     * screen.
     */
    override fun acceptOffer() {
        agreementsInteractor.confirmOffer()
            .throttleCompletable()
            .processCompletableLoadingDefault()
            .subscribeBy(
                this::handleError,
                { router.finish(NavHost.PARENT_FRAGMENT) },
            ).addDestroyDisposable()
    }

    override fun openVersions() {
        // Opening the documents page unlocks the offer buttons on return.
        offerShowStateHolder.accepted = true
        view.openUrl(DOCUMENTS_URL)
    }

    /**
     * The flag is re-read on every start, so the buttons are enabled after returning from the
     * versions page.
     */
    override fun onStart(owner: LifecycleOwner) {
        view.setButtonsEnabled(offerShowStateHolder.accepted)
    }

    override fun onBackPressed() {
        // A back press never leaves the screen here; it only shows the dialog.
        view.showWarningDialog()
    }

    companion object {
        private const val DOCUMENTS_URL = "https://docs.example/versions"
    }
}
