/*
 * Lets an activity or fragment own a Navigator and run route commands against itself, either
 * directly or by observing a router's route events for its lifecycle.
 */
package ru.renlero.flex.navigation.core.navigator

import ru.renlero.flex.navigation.core.extension.lifecycleOwner
import ru.renlero.flex.navigation.core.extension.observeAndExecuteNonNull
import ru.renlero.flex.navigation.core.router.RouterHolder
import ru.renlero.flex.navigation.core.router.route.RouteCommand

interface NavigatorHolder {
    val navigator: Navigator

    fun executeNavigation(command: RouteCommand) {
        navigator.handleNavigation(holder = this, command = command)
    }

    /**
     * Events from the router are handled with this holder as the target and tied to the holder's
     * lifecycleOwner.
     */
    fun RouterHolder.observeNavigation() {
        router.routeEvents.observeAndExecuteNonNull(
            this@NavigatorHolder.lifecycleOwner,
            { command ->
                navigator.handleNavigation(holder = this@NavigatorHolder, command = command)
            },
        )
    }

    val childFragmentContainerId: Int?
        get() = null
}
