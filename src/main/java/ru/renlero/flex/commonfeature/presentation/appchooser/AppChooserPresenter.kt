package ru.renlero.flex.commonfeature.presentation.appchooser

import app.navigation3.DefaultAppSelector
import app.navigation3.NavigationAppChooserPresenter
import app.navigation3.NavigationAppRunnable
import app.scheduling.SchedulersComponent
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import ru.renlero.flex.base.data.model.AppChooserModel
import ru.renlero.flex.base.data.navigator.NavigationAppChooser
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.navigation.global.CommonNavGraphApi

/**
 * Presenter of the navigation-app chooser, built by AppChooserPresenter_Factory from the app's
 * NavigationAppChooserPresenter (which keeps the saved choice) and the schedulers.
 */
class AppChooserPresenter(
    val navigationAppChooserPresenter: NavigationAppChooserPresenter,
    val schedulersFactory: SchedulersComponent
) : BasePresenter<AppChooserViewContract>() {

    /** Lists the apps that can route to the point, the saved one marked as default. */
    fun initialize(arguments: CommonNavGraphApi.NavigationAppChooserScreen.Args) {
        val chooser = NavigationAppChooser(navigationAppChooserPresenter.context)
        @Suppress("UNCHECKED_CAST")
        val savedApp = navigationAppChooserPresenter.coreInteractor.savedNavigationApp as Single<String>
        Single.fromCallable { chooser.getNavigationAppList(arguments.latitude, arguments.longitude) }
            .zipWith<String, List<AppChooserModel>>(
                savedApp,
                BiFunction<List<AppChooserModel>, String, List<AppChooserModel>>(DefaultAppSelector::invoke)
            )
            .subscribeOn(schedulersFactory.ioScheduler)
            .observeOn(schedulersFactory.mainScheduler)
            .subscribe({ view.showAppList(it) }, ::handleError)
            .disposeOnDestroy()
    }

    /** Opens the chosen app; with [remember] its package becomes the saved choice. */
    fun onAppChosen(app: AppChooserModel, remember: Boolean) {
        if (remember) NavigationAppRunnable(app, navigationAppChooserPresenter).run()
        view.showAppSelected(app)
    }
}
