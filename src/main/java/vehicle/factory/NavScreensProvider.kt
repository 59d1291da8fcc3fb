/*
 * Supplies the navigation screens by reflecting over VehicleNavGraph's sealed subclasses, keeping
 * the NavGraphApi subtypes and taking their object instances.
 */
package vehicle.factory

import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.reflect.full.createType
import kotlin.reflect.full.isSubtypeOf
import ru.renlero.flex.navigation.core.NavGraphApi
import ru.renlero.flex.navigation.core.NavScreen
import ru.renlero.flex.vehicle.navigation.VehicleNavGraph

class NavScreensProvider : Factory<Set<NavScreen>> {
    /**
     * Any failure, such as a subclass that is not an object and so has no instance to cast, yields
     * an empty set instead of an exception.
     */
    override fun get(): Set<NavScreen> = runCatching {
        @Suppress("UNCHECKED_CAST")
        VehicleNavGraph::class
            .sealedSubclasses
            .filter { it.createType().isSubtypeOf(NavGraphApi::class.createType()) }
            .map { it.objectInstance as NavScreen }
            .toSet<NavScreen>()
    }.getOrDefault(emptySet()).also { Preconditions.checkNotNullFromProvides(it) }

    object InstanceHolder {
        @JvmField
        val INSTANCE = NavScreensProvider()
    }
}
