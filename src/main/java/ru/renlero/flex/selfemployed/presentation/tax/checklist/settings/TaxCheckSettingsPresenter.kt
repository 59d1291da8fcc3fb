/*
 * Presenter for the settings screen. openUnbindScreen starts the unbind sheet in the fragment
 * host. onUnbindConfirmClicked, reached from that sheet's result, calls unbind on the BindApi. On
 * success it sets the unbind-success snackbar flag in user settings and calls showRetry on the
 * view; errors go to handleError.
 */
package ru.renlero.flex.selfemployed.presentation.tax.checklist.settings

import app.rx2.applySchedulers
import app.settings.UserSettingsProvider
import bind.BindApi
import io.reactivex.rxkotlin.subscribeBy
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.navigation.core.NavAction
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.selfemployed.navigation.SelfEmployedNavGraph

class TaxCheckSettingsPresenter(
    private val selfEmployedInteractor: BindApi,
    private val userPreferencesRepository: UserSettingsProvider
) : BasePresenter<TaxCheckSettingsViewState>(), TaxCheckSettingsView {

    override fun onUnbindConfirmClicked() {
        // The chain is processCompletableLoadingDefault, then applySchedulers, then subscribeBy.
        // In subscribeBy the first argument handles errors and the trailing lambda runs on
        // completion.
        disposeOnDestroy(
            selfEmployedInteractor.unbind()
                    .processCompletableLoadingDefault()
                    .applySchedulers().subscribeBy(
                ::handleError
            ) {
                // The snackbar flag is set to true before showRetry is called.
                userPreferencesRepository
                    .isShowSnackbarUnbindSuccess
                    .value = true
                viewState.showRetry()
            }
        )
    }

    override fun openUnbindScreen() {
        router.start(NavAction.Local(SelfEmployedNavGraph.SelfEmployedUnbindScreen), NavHost.FRAGMENT)
    }
}
