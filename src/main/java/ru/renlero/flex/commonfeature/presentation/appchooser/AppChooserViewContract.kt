package ru.renlero.flex.commonfeature.presentation.appchooser

import ru.renlero.flex.base.data.model.AppChooserModel
import ru.renlero.flex.base.presentation.mvp.BaseContractView

/**
 * The navigation-app chooser screen: the list of apps that can route to a point, and the chosen one.
 */
interface AppChooserViewContract : BaseContractView {

    fun showAppList(appList: List<AppChooserModel>)

    fun showAppSelected(app: AppChooserModel)
}
