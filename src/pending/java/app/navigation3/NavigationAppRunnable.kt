package app.navigation3

import od.a_2
import ru.renlero.flex.base.data.model.AppChooserModel

class NavigationAppRunnable(private val appChooserModel: AppChooserModel?, private val owner: NavigationAppChooserPresenter) : a_2 {

    override fun run() {
        // A null model or missing activity info saves an empty package name.
        val packageName: String = appChooserModel?.resolveInfo?.activityInfo?.packageName ?: ""
        owner.coreInteractor.setSavedNavigationApp(packageName)
    }
}
