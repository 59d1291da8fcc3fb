/*
 * Defines the commands the Router emits, one variant for each of its public methods. Every variant
 * except Back names the NavHost it targets. Each also carries the route, routes, options or result
 * that its method received.
 */
package ru.renlero.flex.navigation.core.router.route

import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.core.NavOptions
import ru.renlero.flex.navigation.core.NavResult

sealed class RouteCommand {

    /**
     * A singleton with no host or route, so every back call emits the same object.
     */
    object Back : RouteCommand()

    class BackTo(val route: Route, val navHost: NavHost) : RouteCommand()

    class Start(
        val route: Route,
        val navHost: NavHost,
        val options: NavOptions = NavOptions(),
    ) : RouteCommand()

    class Replace(val route: Route, val navHost: NavHost) : RouteCommand()

    /**
     * Holds the routes in the order of the actions passed to startChain.
     */
    class StartChain(
        val route: List<Route>,
        val strategy: ChainStrategy,
        val navHost: NavHost,
    ) : RouteCommand()

    class Finish(
        val navHost: NavHost,
        val result: NavResult? = null,
    ) : RouteCommand()
}
