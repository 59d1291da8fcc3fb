/*
 * Reflects over the sealed subclasses of SelreRaNavGraph, keeps those whose type is a subtype of
 * NavGraphApi and takes each one's object instance as a NavScreen.
 */
package app.di3

import dagger.internal.Preconditions
import ru.renlero.flex.selrera.navigation.SelreRaNavGraph
import ru.renlero.flex.navigation.core.NavGraphApi
import ru.renlero.flex.navigation.core.NavScreen
import kotlin.reflect.full.isSubtypeOf
import kotlin.reflect.full.createType

/**
 * Collects the screens declared as sealed subclasses of SelreRaNavGraph.
 */
class NavScreensProvider : dagger.internal.Factory<Set<NavScreen>> {
    object InstanceHolder {
        val instance = NavScreensProvider()
    }

    override fun get(): Set<NavScreen> {
        // Any failure in the chain discards every screen and yields an empty set, including a cast
        // that throws for a subclass that is not an object or not a NavScreen.
        val screens = runCatching {
            SelreRaNavGraph::class.sealedSubclasses
                .filter {
                    it.createType().isSubtypeOf(NavGraphApi::class.createType())
                }
                .map {
                    it.objectInstance as NavScreen
                }
                .toSet()
        }.getOrElse { emptySet() }
        Preconditions.checkNotNullFromProvides(screens)
        return screens
    }
}
