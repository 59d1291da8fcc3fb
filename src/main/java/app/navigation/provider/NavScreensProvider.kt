/*
 * Builds the set of navigation screens by reflection. It reads the sealed subclasses of
 * JalvaRexNavGraph, keeps those that subtype NavGraphApi and takes their singleton object
 * instances.
 */
package app.navigation.provider

import dagger.internal.Preconditions as Preconditions2
import javax.inject.Provider
import kotlin.reflect.full.createType
import kotlin.reflect.full.isSubtypeOf
import ru.renlero.flex.flexmain.navigation.JalvaRexNavGraph
import ru.renlero.flex.navigation.core.NavGraphApi
import ru.renlero.flex.navigation.core.NavScreen

class NavScreensProvider constructor() : Provider<Set<@JvmSuppressWildcards NavScreen>> {

    companion object {
        /**
         * A shared instance, since the provider holds no state.
         */
        val Instance = NavScreensProvider()
    }

    override fun get(): Set<NavScreen> {
        // Any exception during reflection or the cast is turned into an empty set. This includes a
        // subclass that is not an object, whose objectInstance is null.
        val screens = runCatching {
            JalvaRexNavGraph::class.sealedSubclasses
                .filter { it.createType().isSubtypeOf(NavGraphApi::class.createType()) }
                .map { it.objectInstance as NavScreen }
                .toSet()
        }
            .getOrDefault(emptySet())
        Preconditions2.checkNotNull(screens)
        return screens
    }
}
