/*
 * Starts navigation chains on the activity host through the given router: either a root chain
 * holding only the JalvaRex screen, or a deep-link chain of caller-supplied actions.
 */
package app.navigation.home

import ru.renlero.flex.navigation.core.NavAction
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.core.router.Router
import ru.renlero.flex.navigation.core.router.route.ChainStrategy
import ru.renlero.flex.navigation.global.JalvaRexNavGraphApi

class JalvaRexNavigator(val interactor: AccountInteractor) {
  fun navigateToJalvaRex(router: Router) {
    router.startChain(
        arrayOf(
            NavAction.Global(JalvaRexNavGraphApi.JalvaRexScreen::class),
        ),
        ChainStrategy.ROOT_CHAIN, NavHost.ACTIVITY
    )
  }

  /**
   * The actions keep their argument order in the chain; JalvaRexNavActionA, B and C each pass
   * exactly one.
   */
  fun navigateDeepLink(router: Router, vararg navAction: NavAction) {
    router.startChain(
        arrayOf(
            *navAction,
        ),
        ChainStrategy.DEEP_LINK, NavHost.ACTIVITY
    )
  }
}
