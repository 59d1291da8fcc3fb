package app.di12

import android.content.Context
import app.startup3.NortaNexInitializer
import dagger.internal.Factory
import javax.inject.Provider
import ru.renlero.flex.base.data.provider.AppInfoProvider

/**
 * Because contextProvider is an ApplicationContextFactory, NortaNexInitializer always receives
 * the application context, never an activity one.
 */
class ContextAppInfoFactory(
    val module: InitializerModule,
    contextProvider: ApplicationContextFactory,
    appInfoProvider: Provider<AppInfoProvider>,
) : Factory<NortaNexInitializer> {

    val contextProvider: Provider<Context> = contextProvider

    val appInfoProvider: Provider<AppInfoProvider> = appInfoProvider

    override fun get(): NortaNexInitializer = NortaNexInitializer(contextProvider.get(), appInfoProvider.get())
}
