/*
 * Acts as a single Dagger Factory that yields one of two unrelated objects, chosen by the
 * constructor that built it and recorded in kind. The fields first, second and extra take
 * different meanings for each kind. get() casts them back to the expected types on every call and
 * builds a new instance each time, so nothing is cached.
 */
package app.clientreturn.mapping

import android.app.Application
import app.di12.InitializerModule as ServiceModule
import app.mapping2.ItemStateMapper
import app.mapping2.ItemStateMapperProvider
import app.mapping2.PictureMapper
import app.mapping2.PictureMapperProvider
import app.mapping2.RejectReasonMapper
import app.mapping2.RejectReasonMapper_Factory
import app.startup3.SentryInitializer
import dagger.internal.Factory
import javax.inject.Provider
import ru.renlero.flex.base.data.provider.AppInfoProvider

/**
 * Creates a [ClientReturnItemMapper] (kind 0) or a [SentryInitializer] (kind 1),
 * depending on the constructor used.
 */
class MapperProvider : Factory<Any> {
    val kind: Int
    val first: Provider<*>
    val second: Provider<*>
    /**
     * For kind 0 this holds a Provider of RejectReasonMapper, and for kind 1 it holds the
     * ServiceModule, which get() never reads.
     */
    val extra: Any

    constructor() {
        kind = 0
        first = ItemStateMapperProvider.Holder.INSTANCE
        second = PictureMapperProvider.Holder.INSTANCE
        extra = RejectReasonMapper_Factory.InstanceHolder.INSTANCE
    }

    constructor(module: ServiceModule, applicationProvider: Provider<*>, appInfoProvider: Provider<*>) {
        kind = 1
        extra = module
        first = applicationProvider
        second = appInfoProvider
    }

    /**
     * Any kind other than 0 takes the else branch. If a provider yields an object of the wrong
     * type, the cast fails with ClassCastException here rather than at construction.
     */
    override fun get(): Any = when (kind) {
        0 -> ClientReturnItemMapper(
            first.get() as ItemStateMapper,
            second.get() as PictureMapper,
            (extra as Provider<*>).get() as RejectReasonMapper
        )
        else -> {
            val application = first.get() as Application
            val provider = second.get() as AppInfoProvider
            SentryInitializer(application, provider)
        }
    }
}
