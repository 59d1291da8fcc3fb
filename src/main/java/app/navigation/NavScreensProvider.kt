/*
 * Acting as a Dagger factory, it builds the set of screen objects found among CameraNavGraph's
 * sealed subclasses that are subtypes of NavGraphApi, and SingletonHolder keeps one shared
 * instance.
 */
package app.navigation

import dagger.internal.Preconditions
import dagger.internal.Factory
import kotlin.reflect.full.createType
import kotlin.reflect.full.isSubtypeOf
import ru.renlero.flex.camera.navigation.CameraNavGraph
import ru.renlero.flex.navigation.core.NavGraphApi
import ru.renlero.flex.navigation.core.NavScreen

class NavScreensProvider: Factory<Set<NavScreen>> {

    object SingletonHolder {
        @JvmField
        val INSTANCE = NavScreensProvider()
    }

    override fun get(): Set<NavScreen> {
        // A matching subclass that is not an object or not a NavScreen makes the cast throw, and
        // runCatching turns any such failure into an empty set.
        val screens = runCatching {
            CameraNavGraph::class
                .sealedSubclasses
                .filter { it.createType().isSubtypeOf(NavGraphApi::class.createType()) }
                .map { it.objectInstance as NavScreen }
                .toSet()
        }.getOrDefault(emptySet())
        // screens is never null here, so this check cannot fail.
        Preconditions.checkNotNullFromProvides(screens)
        return screens
    }
}
