package app.di12

import android.app.Application
import app.startup3.SentryInitializer
import dagger.internal.Factory
import javax.inject.Provider
import ru.renlero.flex.base.data.provider.AppInfoProvider

/**
 * Builds the Sentry initializer of the root component's initializer set from the application and the app info.
 */
class SentryInitializerFactory(
    val module: InitializerModule,
    val applicationProvider: Provider<out Application>,
    val appInfoProvider: Provider<AppInfoProvider>,
) : Factory<SentryInitializer> {

    override fun get(): SentryInitializer = SentryInitializer(applicationProvider.get(), appInfoProvider.get())
}
