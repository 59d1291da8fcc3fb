/*
 * Uses Kotlin reflection to gather the object instances of BlockUserNavGraph's sealed subclasses
 * that implement NavGraphApi, returned as a set of NavScreen.
 */
package app.service.di

import dagger.internal.Preconditions
import dagger.internal.Factory
import kotlin.reflect.full.createType
import kotlin.reflect.full.isSubtypeOf
import ru.renlero.flex.blockuser.navigation.BlockUserNavGraph
import ru.renlero.flex.navigation.core.NavGraphApi
import ru.renlero.flex.navigation.core.NavScreen

class NavScreenProvider : Factory<Set<NavScreen>> {

    /**
     * Holds one shared NavScreenProvider instance.
     */
    object InstanceHolder {
        val instance = NavScreenProvider()
    }

    override fun get(): Set<NavScreen> {
        return kotlin.runCatching {
            // A subclass that is not an object has a null objectInstance, and the cast then
            // throws; runCatching turns any such failure into an empty set for the whole result.
            BlockUserNavGraph::class.sealedSubclasses
                .filter { it.createType().isSubtypeOf(NavGraphApi::class.createType()) }
                .map { it.objectInstance as NavScreen }
                .toSet()
        }.getOrElse { emptySet() }
            .apply { Preconditions.checkNotNullFromProvides(this) }
    }
}
