/*
 * No-argument callback that, when called, has the navigator start a deep-link chain from its
 * single stored global action.
 */
package app.navigation.home

import ru.renlero.flex.navigation.core.NavAction
import ru.renlero.flex.navigation.core.router.Router

class JalvaRexNavActionC(
    private val navigator: JalvaRexNavigator,
    private val router: Router,
    private val navAction: NavAction.Global
) : () -> Unit {
  override fun invoke() {
    navigator.navigateDeepLink(
        router,
        navAction,
    )
  }
}
