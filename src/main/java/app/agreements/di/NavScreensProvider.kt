/*
 * Supplies the agreements navigation screens by reflecting over the sealed subclasses of
 * AgreementsNavGraph. It keeps those that are subtypes of NavGraphApi and casts each one's object
 * instance to NavScreen. A shared instance lives in InstanceHolder.
 */
package app.agreements.di

import dagger.internal.Preconditions
import dagger.internal.Factory
import kotlin.reflect.full.createType
import kotlin.reflect.full.isSubtypeOf
import ru.renlero.flex.agreements.navigation.AgreementsNavGraph
import ru.renlero.flex.navigation.core.NavGraphApi
import ru.renlero.flex.navigation.core.NavScreen

class NavScreensProvider : Factory<Any> {
    override fun get(): Any {
        // Any failure here yields an empty set instead of an exception, for example a subclass
        // without an object instance, whose null cast throws.
        val navScreens = runCatching {
            AgreementsNavGraph::class.sealedSubclasses
                .filter {
                    it.createType().isSubtypeOf(NavGraphApi::class.createType())
                }
                .map { it.objectInstance as NavScreen }
                .toSet()
        }
            .getOrDefault(emptySet())
        Preconditions.checkNotNullFromProvides(navScreens)
        return navScreens
    }

    class InstanceHolder {
        companion object {
            @JvmField
            val INSTANCE = NavScreensProvider()
        }
    }
}
