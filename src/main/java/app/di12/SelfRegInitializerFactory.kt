/*
 * Builds a SelfRegInitializer from four inputs: the Application, a lazily resolved cookie jar, a
 * function that supplies the user id, and the AppInfoProvider.
 */
package app.di12

import android.app.Application
import app.auth.AppModules
import app.startup3.SelfRegInitializer
import dagger.internal.Factory
import dagger.internal.DoubleCheck as Providers
import okhttp3.CookieJar
import javax.inject.Provider
import ru.renlero.flex.base.data.provider.AppInfoProvider

class SelfRegInitializerFactory(
    val module: InitializerModule,
    applicationProvider: Provider<out Application>,
    idCookieJarProvider: Provider<CookieJar>,
    appInfoProvider: Provider<AppInfoProvider>,
) : Factory<SelfRegInitializer> {

    val applicationProvider: Provider<out Application> = applicationProvider

    val idCookieJarProvider: Provider<CookieJar> = idCookieJarProvider

    val appInfoProvider: Provider<AppInfoProvider> = appInfoProvider

    override fun get(): SelfRegInitializer {
        val application = applicationProvider.get()
        // DoubleCheck.lazy defers idCookieJarProvider.get() until the initializer first asks for
        // the jar, then returns that same instance on later calls.
        val idCookieJar = Providers.lazy(idCookieJarProvider)
        val appInfo = appInfoProvider.get()
        return SelfRegInitializer(
            application,
            idCookieJar,
            {
                // This body runs each time the lambda is invoked, not when the factory runs, so it
                // reads the cookies current at that moment; AppModules.requireConfig() must
                // succeed by then.
                AppModules.requireConfig().cookieHandler.run {
                    getUserIdFromCookies(localCookieDataSource.getCookies()).toString()
                }
            },
            appInfo,
        )
    }
}
