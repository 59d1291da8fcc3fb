/*
 * Builds a new TrackerInitializer on each get() call from a Context and the AppInfoProvider,
 * resolving both providers at call time rather than at construction.
 */
package app.di12

import android.content.Context
import app.startup3.TrackerInitializer
import dagger.internal.Factory
import javax.inject.Provider
import ru.renlero.flex.base.data.provider.AppInfoProvider

class ApplicationInfoFactory(
    val module: InitializerModule,
    contextProvider: ApplicationContextFactory,
    appInfoProvider: Provider<AppInfoProvider>,
) : Factory<TrackerInitializer> {

    /**
     * The constructor only accepts an ApplicationContextFactory here, which pins the Context to
     * the application one.
     */
    val contextProvider: Provider<Context> = contextProvider

    val appInfoProvider: Provider<AppInfoProvider> = appInfoProvider

    override fun get(): TrackerInitializer = TrackerInitializer(contextProvider.get(), appInfoProvider.get())
}
