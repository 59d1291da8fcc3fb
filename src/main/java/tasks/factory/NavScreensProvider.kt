/*
 * Supplies the navigation screens for injection by reflecting over TasksNavGraph's sealed
 * subclasses, keeping those typed as NavGraphApi and casting their object instances to NavScreen.
 */
package tasks.factory

import dagger.internal.Preconditions
import dagger.internal.Factory
import kotlin.reflect.full.createType
import kotlin.reflect.full.isSubtypeOf
import ru.renlero.flex.navigation.core.NavGraphApi
import ru.renlero.flex.navigation.core.NavScreen
import ru.renlero.flex.tasks.navigation.TasksNavGraph

class NavScreensProvider : Factory<Set<@JvmSuppressWildcards NavScreen>> {

    override fun get(): Set<NavScreen> {
        // экраны — object-наследники TasksNavGraph, являющиеся NavGraphApi
        val screens = runCatching {
            // If any step throws, runCatching turns the whole result into an empty set rather than
            // a partial one; a matching subclass without an object instance, for example, fails
            // the cast.
            TasksNavGraph::class.sealedSubclasses
                .filter {
                    it.createType().isSubtypeOf(NavGraphApi::class.createType())
                }
                .map { node ->
                    node.objectInstance as NavScreen
                }
                .toSet()
        }.getOrElse { emptySet() }
        Preconditions.checkNotNullFromProvides(screens)
        return screens
    }

    /**
     * Holds one shared provider, created when InstanceHolder is first accessed.
     */
    object InstanceHolder {
        val instance = NavScreensProvider()
    }
}
