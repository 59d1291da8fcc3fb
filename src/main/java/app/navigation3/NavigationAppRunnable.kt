/*
 * Action that stores the chosen app's package name as the saved navigation app.
 */
package app.navigation3

import io.reactivex.functions.Action
import ru.renlero.flex.base.data.model.AppChooserModel

class NavigationAppRunnable(private val appChooserModel: AppChooserModel?, private val owner: NavigationAppChooserPresenter) : Action {

    override fun run() {
        // A null model or missing package info falls back to an empty string.
        val packageName: String = appChooserModel?.resolveInfo?.activityInfo?.packageName ?: ""
        owner.coreInteractor.setSavedNavigationApp(packageName)
    }
}
