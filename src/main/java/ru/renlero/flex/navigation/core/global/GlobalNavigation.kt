package ru.renlero.flex.navigation.core.global

import kotlin.reflect.full.createType
import kotlin.reflect.full.isSubtypeOf
import ru.renlero.flex.navigation.core.NavGraph
import ru.renlero.flex.navigation.core.NavGraphApi
import ru.renlero.flex.navigation.core.NavScreen

// Collects the object screens of the sealed graph T that implement NavGraphApi; empty if reflection fails.
inline fun <reified T : NavGraph> provideGlobalNavigation(): Set<NavScreen> {
    // Any reflection failure, including a subclass that is not an object (a null instance cast to
    // NavScreen), yields an empty set instead of throwing.
    return runCatching {
        T::class.sealedSubclasses
            .filter { it.createType().isSubtypeOf(NavGraphApi::class.createType()) }
            .map { it.objectInstance as NavScreen }
            .toSet()
    }.getOrDefault(emptySet())
}
