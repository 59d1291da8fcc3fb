/*
 * Collects the common feature's screens by reflection for the screen registry. Each sealed
 * subclass of CommonNavGraph whose type is a NavGraphApi subtype gives its object instance.
 */
package app.commonfeature

import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.reflect.full.createType
import kotlin.reflect.full.isSubtypeOf
import ru.renlero.flex.commonfeature.navigation.CommonNavGraph
import ru.renlero.flex.navigation.core.NavGraphApi
import ru.renlero.flex.navigation.core.NavScreen

/** The common feature's screens for the screen registry: the objects of [CommonNavGraph]. */
class CommonFeatureScreens : Factory<Set<@JvmSuppressWildcards NavScreen>> {

    object InstanceHolder {
        @JvmField
        val INSTANCE = CommonFeatureScreens()
    }

    override fun get(): Set<NavScreen> {
        // Any reflection failure, including a matching subclass that is not an object, whose null
        // instance fails the cast, yields an empty set instead of an exception.
        val screens = runCatching {
            CommonNavGraph::class.sealedSubclasses
                .filter { it.createType().isSubtypeOf(NavGraphApi::class.createType()) }
                .map { it.objectInstance as NavScreen }
                .toSet()
        }.getOrDefault(emptySet())
        Preconditions.checkNotNullFromProvides(screens)
        return screens
    }
}
