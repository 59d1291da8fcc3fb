package app.navigation.provider

import ru.renlero.flex.navigation.core.router.Router
import javax.inject.Provider
import ru.renlero.flex.flexmain.injection.FlexComponent

/**
 * Hands the home presenter the router from home's dependencies, read on each get().
 */
class RouterProvider(private val dependencies: FlexComponent.Dependencies) : Provider<Router> {
    override fun get(): Router = dependencies.router()
}
