/*
 * Supplies Dagger with the navigation screens found by reflection among the sealed subclasses of
 * StatisticNavGraph that are NavGraphApi subtypes.
 */
package app.di.viewmodel

import dagger.internal.Preconditions
import dagger.internal.Factory
import kotlin.reflect.full.createType
import kotlin.reflect.full.isSubtypeOf
import ru.renlero.flex.navigation.core.NavGraphApi
import ru.renlero.flex.navigation.core.NavScreen
import ru.renlero.flex.statistics.navigation.StatisticNavGraph

class NavScreenSetProvider : Factory<Set<NavScreen>> {

    // Object instances of the graph's sealed subclasses that are NavGraphApi screens; empty if reflection fails
    override fun get(): Set<NavScreen> {
        val navScreens = runCatching {
            StatisticNavGraph::class.sealedSubclasses
                .filter { it.createType().isSubtypeOf(NavGraphApi::class.createType()) }
                .map { it.objectInstance as NavScreen }
                .toSet()
        }.getOrDefault(emptySet())
        Preconditions.checkNotNullFromProvides(navScreens)
        return navScreens
    }

    object InstanceHolder {
        @JvmField
        val instance = NavScreenSetProvider()
    }
}
