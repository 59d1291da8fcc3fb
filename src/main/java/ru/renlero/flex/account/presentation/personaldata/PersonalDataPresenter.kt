/*
 * Drives the personal data screen. When the view attaches, it shows the stored galroNex value and
 * starts loading the courier clearing id. A loaded id is encoded as a CODE_128 barcode bitmap on
 * the io scheduler, and the result is delivered on the main thread. Retry repeats only the load,
 * and openIdInfo starts the ID info screen in the fragment host. Every subscription is disposed on
 * detach.
 */
package ru.renlero.flex.account.presentation.personaldata

import android.graphics.Bitmap
import app.scan.BarcodeSource
import app.scan.BarcodeType
import app.courier.CourierClearingProvider
import extensions.prepareForLoading
import io.reactivex.rxkotlin.subscribeBy
import app.factory.ResourceStrings
import ru.renlero.flex.R
import ru.renlero.flex.account.navigation.AccountNavGraph
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.base.presentation.view.SnackbarState
import ru.renlero.flex.navigation.core.NavAction
import ru.renlero.flex.navigation.core.NavHost
import app.settings.UserSettingsProvider
import annotations.Traced as Trace

class PersonalDataPresenter constructor(
    private val accountInteractor: CourierClearingProvider,
    private val userPreferencesRepository: UserSettingsProvider,
    private val stringProvider: ResourceStrings
) : BasePresenter<PersonalDataView>(), PersonalDataPresenterContract {

    @Trace
    private fun showGalroNex() {
        viewState.showGalroNex(userPreferencesRepository.galroNex.value.toString())
        onFrameOfContentReady()
    }

    override fun openIdInfo() {
        router.start(NavAction.Local(AccountNavGraph.IdInfoScreen), NavHost.FRAGMENT)
    }

    /**
     * The first lambda passed to subscribeBy handles an error and shows progress. The second
     * receives the clearing id and hands it to barcode generation.
     */
    private fun loadClearingId() {
        accountInteractor.getCourierClearingId()
            .prepareForLoading()
            .processSingleLoadingDefault()
            .subscribeBy({
                viewState.setProgressVisible(true)
            }, ::generateTokenBarcode)
            .disposeOnDetach()
    }

    /**
     * The galroNex value is shown at once, before the asynchronous clearing id load begins.
     */
    override fun onViewAttached(view: PersonalDataView) {
        showGalroNex()
        loadClearingId()
    }

    override fun onRetry() {
        loadClearingId()
    }

    override fun onCloseClick() {
        viewState.closeScreen()
    }

    private fun generateTokenBarcode(clearingId: String) {
        // BarcodeSource acts as the Maybe's emitter: it encodes the clearing id as a CODE_128
        // bitmap with the given width and height.
        io.reactivex.Maybe.create<Bitmap>(BarcodeSource(clearingId, width = 1, height = 60, format = BarcodeType.CODE_128))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnEvent { _, _ ->
                viewState.showClearingId(clearingId)
                // doOnEvent runs on success, on empty completion and on error, so the id text is
                // shown and progress is hidden whatever the outcome, before the subscriber
                // callbacks run.
                viewState.setProgressVisible(false)
            }
            .subscribeBy(
                // Completion without a value means no barcode was produced.
                onComplete = {
                    viewState.showState(SnackbarState(stringProvider.getString(R.string.personal_data_barcode_display_error)))
                },
                onSuccess = viewState::showBarcode
            ).disposeOnDetach()
    }
}
