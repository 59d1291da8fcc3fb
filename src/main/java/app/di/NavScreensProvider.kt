/*
 * Supplies the set of navigation screens by reflecting over the sealed subclasses of
 * FeedbackNavGraph. It keeps the ones that are also NavGraphApi subtypes and collects their object
 * instances, and one shared instance is exposed through InstanceHolder.
 */
package app.di

import dagger.internal.Preconditions
import dagger.internal.Factory
import kotlin.reflect.full.createType
import kotlin.reflect.full.isSubtypeOf
import ru.renlero.flex.feedback.navigation.FeedbackNavGraph
import ru.renlero.flex.navigation.core.NavGraphApi
import ru.renlero.flex.navigation.core.NavScreen

class NavScreensProvider : Factory<Set<@JvmSuppressWildcards NavScreen>> {

    object InstanceHolder {
        @JvmField
        val instance = NavScreensProvider()
    }

    override fun get(): Set<NavScreen> {
        // Any exception during reflection or casting gives an empty set instead of failing
        // injection.
        val screens = runCatching {
            FeedbackNavGraph::class.sealedSubclasses
                .filter { it.createType().isSubtypeOf(NavGraphApi::class.createType()) }
                .mapNotNull { it.objectInstance as NavScreen }
                .toSet()
        }.getOrElse { emptySet() }
        Preconditions.checkNotNullFromProvides(screens)
        return screens
    }
}
