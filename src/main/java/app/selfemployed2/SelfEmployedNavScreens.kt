/*
 * Collects the navigation screens of the self-employed section by reflection. It takes the direct
 * sealed subclasses of SelfEmployedNavGraph that are also NavGraphApi subtypes and uses each one's
 * object instance as a screen.
 */
package app.selfemployed2

import dagger.internal.Preconditions
import dagger.internal.Factory
import kotlin.reflect.full.createType
import kotlin.reflect.full.isSubtypeOf
import ru.renlero.flex.navigation.core.NavGraphApi
import ru.renlero.flex.navigation.core.NavScreen
import ru.renlero.flex.selfemployed.navigation.SelfEmployedNavGraph

class SelfEmployedNavScreens : Factory<Set<NavScreen>> {

    override fun get(): Set<NavScreen> {
        // Any reflection failure yields an empty set of screens
        val result = runCatching {
            SelfEmployedNavGraph::class.sealedSubclasses
                .filter { it.createType().isSubtypeOf(NavGraphApi::class.createType()) }
                .map { it.objectInstance as NavScreen }
                .toSet()
        }
        val screens = result.getOrElse { emptySet() }
        Preconditions.checkNotNullFromProvides(screens)
        return screens
    }

    // Shared instance of this provider
    object Holder {
        @JvmField
        val instance = SelfEmployedNavScreens()
    }
}
