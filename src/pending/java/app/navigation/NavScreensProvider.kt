package app.navigation

import com.google.gson.internal.i_2
import hd.c_2
import kotlin.reflect.full.createType
import kotlin.reflect.full.isSubtypeOf
import ru.renlero.flex.camera.navigation.CameraNavGraph
import ru.renlero.flex.navigation.core.NavGraphApi
import ru.renlero.flex.navigation.core.NavScreen

class NavScreensProvider: c_2<Set<NavScreen>> {

    object SingletonHolder {
        @JvmField
        val INSTANCE = NavScreensProvider()
    }

    /**
     * Reflection runs on every call, and the result is not cached.
     */
    override fun get(): Set<NavScreen> {
        // A subclass with no object instance fails the cast, and any such failure yields an empty
        // set.
        val screens = runCatching {
            CameraNavGraph::class
                .sealedSubclasses
                .filter { it.createType().isSubtypeOf(NavGraphApi::class.createType()) }
                .map { it.objectInstance as NavScreen }
                .toSet()
        }.getOrDefault(emptySet())
        i_2.f(screens)
        return screens
    }
}
