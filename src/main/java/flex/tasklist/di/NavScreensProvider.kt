/*
 * Supplies the navigation screens of the task list graph by reflecting over the sealed subclasses
 * of FlexTasksNavGraph. Any reflection failure gives an empty set rather than an exception.
 * InstanceHolder keeps one shared provider instance.
 */
package flex.tasklist.di

import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.reflect.full.createType
import kotlin.reflect.full.isSubtypeOf
import ru.renlero.flex.flextasklist.navigation.FlexTasksNavGraph
import ru.renlero.flex.navigation.core.NavGraphApi
import ru.renlero.flex.navigation.core.NavScreen

class NavScreensProvider : Provider<Set<NavScreen>> {
    override fun get(): Set<NavScreen> {
        // Screens are the object subclasses of the sealed graph that implement NavGraphApi
        val navScreens = runCatching {
            // If a matching subclass is not an object, objectInstance is null and the cast throws;
            // runCatching then returns an empty set for the whole graph, not a partial one.
            FlexTasksNavGraph::class.sealedSubclasses
                .filter { it.createType().isSubtypeOf(NavGraphApi::class.createType()) }
                .map { it.objectInstance as NavScreen }
                .toSet()
        }.getOrDefault(emptySet())

        Preconditions.checkNotNullFromProvides(navScreens)
        return navScreens
    }

    /**
     * Holds a single provider instance created when the holder is first used.
     */
    object InstanceHolder {
        val INSTANCE = NavScreensProvider()
    }
}
