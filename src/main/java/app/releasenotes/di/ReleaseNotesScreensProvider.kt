/*
 * Collects the navigation screens of the release notes graph by reflection and returns them as a
 * set. Any failure along the way yields an empty set. One shared instance is kept in
 * InstanceHolder.
 */
package app.releasenotes.di

import com.google.gson.internal.`$Gson$Preconditions`
import dagger.internal.Factory
import kotlin.reflect.full.createType
import kotlin.reflect.full.isSubtypeOf
import ru.renlero.flex.navigation.core.NavGraphApi
import ru.renlero.flex.navigation.core.NavScreen
import ru.renlero.flex.releasenotes.navigation.ReleaseNotesNavGraph

class ReleaseNotesScreensProvider : Factory<Set<NavScreen>> {

    override fun get(): Set<NavScreen> {
        // Keeps only sealed subclasses that are also NavGraphApi types. A subclass that is not an
        // object has a null instance, and casting that throws, so runCatching returns the empty
        // set.
        val screens = runCatching {
            ReleaseNotesNavGraph::class.sealedSubclasses
                .filter { it.createType().isSubtypeOf(NavGraphApi::class.createType()) }
                .map { it.objectInstance as NavScreen }
                .toSet()
        }.getOrDefault(emptySet())
        `$Gson$Preconditions`.checkNotNull(screens)
        return screens
    }

    object InstanceHolder {
        @JvmField
        val INSTANCE = ReleaseNotesScreensProvider()
    }
}
