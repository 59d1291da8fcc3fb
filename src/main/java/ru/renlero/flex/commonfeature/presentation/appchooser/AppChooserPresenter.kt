package ru.renlero.flex.commonfeature.presentation.appchooser

import app.navigation3.NavigationAppChooserPresenter
import app.scheduling.SchedulersComponent
import ru.renlero.flex.base.presentation.mvp.BasePresenter

/**
 * Presenter of the navigation-app chooser, built by AppChooserPresenter_Factory from the app's
 * NavigationAppChooserPresenter (which keeps the saved choice) and the schedulers.
 */
class AppChooserPresenter(
    val navigationAppChooserPresenter: NavigationAppChooserPresenter,
    val schedulersFactory: SchedulersComponent
) : BasePresenter<AppChooserViewContract>()
