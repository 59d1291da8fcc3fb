/*
 * Creates the logout screen's view model from the logout module's cookie tools, app info,
 * repository and action component.
 */
package logout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import presentation.LogoutViewModel

class LogoutViewModelFactory(
    @JvmField val component: LogoutDiModuleImpl,
) : ViewModelProvider.Factory {

    /**
     * modelClass is never consulted; every request gets a LogoutViewModel cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = LogoutViewModel(
        component.getCookieTools(),
        component.getAppInfoRepository(),
        component.logoutRepository,
        component.getActionComponent(),
    ) as T
}
