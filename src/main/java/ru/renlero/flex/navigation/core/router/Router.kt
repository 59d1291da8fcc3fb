/*
 * Turns navigation requests into commands and publishes them for an observer to carry out. Each
 * public method except back and finish first resolves its NavAction into a Route through
 * buildRoute. It then wraps the result in a RouteCommand with the target host and sends it to the
 * events LiveData through the emit extension. Consumers read these commands only through
 * routeEvents.
 */
package ru.renlero.flex.navigation.core.router

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.renlero.flex.navigation.core.NavAction
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.core.NavOptions
import ru.renlero.flex.navigation.core.NavResult
import ru.renlero.flex.navigation.core.NavScreen
import ru.renlero.flex.navigation.core.extension.emit
import ru.renlero.flex.navigation.core.router.route.ChainStrategy
import ru.renlero.flex.navigation.core.router.route.Route
import ru.renlero.flex.navigation.core.router.route.RouteCommand
import ru.renlero.flex.navigation.core.router.route.RouteEvent
import kotlin.jvm.java
import kotlin.reflect.KClass

class Router(private val globalNavigationScreens: Set<NavScreen>) {

    private val events = MutableLiveData<RouteEvent>()

    /**
     * Read-only, module-internal view of the same stream that every command method writes to.
     */
    internal val routeEvents: LiveData<RouteEvent> get() = events

    private fun buildRoute(action: NavAction): Route {
        val payload: Parcelable? = action.payload
        val screen: NavScreen = when (action) {
            is NavAction.Local -> {
                action.screen
            }
            is NavAction.Global -> {
                val screenClass: KClass<out NavScreen> = action.screenClass
                // A global action is resolved by finding an instance of the requested class in the
                // set. A subclass instance also matches. If several screens match, the first in
                // the set's iteration order wins. If none match, error throws an
                // IllegalStateException and nothing is emitted.
                globalNavigationScreens.find { screenClass.java.isInstance(it) }
                    ?: error("Screen ${screenClass.simpleName} should be implemented")
            }
        }
        return Route(
            screen = screen,
            payload = payload
        )
    }

    fun backTo(action: NavAction, host: NavHost) {
        val route = buildRoute(action)
        events emit RouteCommand.BackTo(route, host)
    }

    fun finish(host: NavHost, result: NavResult? = null) {
        events emit RouteCommand.Finish(host, result)
    }

    fun replace(action: NavAction, host: NavHost) {
        val route = buildRoute(action)
        events emit RouteCommand.Replace(route, host)
    }

    fun start(
        action: NavAction,
        host: NavHost,
        navOptions: NavOptions = NavOptions(),
    ) {
        val route = buildRoute(action)
        events emit RouteCommand.Start(route, host, navOptions)
    }

    fun startChain(
        actions: Array<out NavAction>,
        strategy: ChainStrategy,
        host: NavHost,
    ) {
        // Routes keep the order of the actions. If any global action cannot be resolved, the
        // exception stops the whole chain before it is emitted. An empty array still emits a
        // StartChain with an empty list.
        val destinations = actions.map(::buildRoute)
        events emit RouteCommand.StartChain(destinations, strategy, host)
    }

    fun back() {
        events emit RouteCommand.Back
    }
}
