/*
 * Builds a new PushInitializer for dependency injection from seven constructor inputs. Three of
 * them arrive as concrete factories and are exposed as Provider fields, so get() reads all seven
 * the same way. At construction, get() resolves the application, app info, mobile info,
 * notification channels and strings right away. The processor set and the CookieJar are handed
 * over as Lazy wrappers that call their provider on first use.
 */
package app.push2

import android.app.Application
import app.notify2.NotificationChannels
import app.notify2.PushInitializer
import app.factory.ResourceStrings
import app.factory.ModuleProviderFactory as ResourceStrings_Factory
import ru.renlero.flex.base.data.MobileInfoProvider
import ru.renlero.flex.base.data.MobileInfoProvider_Factory
import ru.renlero.flex.base.data.provider.AppInfoProvider
import ru.renlero.push.sdk.PushProcessor

class PushServicesProvider(
    val applicationProvider: javax.inject.Provider<Application>,
    val appInfoProviderProvider: javax.inject.Provider<AppInfoProvider>,
    mobileInfoProviderFactory: MobileInfoProvider_Factory,
    val pushNotificationManagerProvider: javax.inject.Provider<NotificationChannels>,
    pushProcessorsFactory: dagger.internal.SetFactory<PushProcessor>,
    val idCookieJarProvider: javax.inject.Provider<okhttp3.CookieJar>,
    stringProviderFactory: ResourceStrings_Factory
) : dagger.internal.Factory<PushInitializer> {
    /**
     * No cast is needed, so MobileInfoProvider_Factory must already be a Provider of
     * MobileInfoProvider.
     */
    val mobileInfoProviderProvider: javax.inject.Provider<MobileInfoProvider> = mobileInfoProviderFactory
    /**
     * Dagger's SetFactory is a Provider of a Set, so it can be assigned directly.
     */
    val pushProcessorsProvider: javax.inject.Provider<Set<PushProcessor>> = pushProcessorsFactory
    /**
     * The suppression covers the generic cast below. Only the raw Provider type is verified at
     * runtime.
     */
    @Suppress("UNCHECKED_CAST")
    val stringProviderProvider: javax.inject.Provider<ResourceStrings> = stringProviderFactory as javax.inject.Provider<ResourceStrings>

    /**
     * A new initializer is built on each call; processors and the cookie jar go through dagger.internal.DoubleCheck.lazy
     * instead of being read with get() here.
     */
    override fun get(): PushInitializer {
        // Each DoubleCheck.lazy caches the first value it gets, so a repeated read of the same
        // Lazy does not call its provider again.
        return PushInitializer(
            application = applicationProvider.get(),
            appInfoProvider = appInfoProviderProvider.get(),
            mobileInfoProvider = mobileInfoProviderProvider.get(),
            pushNotificationManager = pushNotificationManagerProvider.get(),
            pushProcessors = dagger.internal.DoubleCheck.lazy(pushProcessorsProvider),
            galroNexCookieJar = dagger.internal.DoubleCheck.lazy(idCookieJarProvider),
            stringProvider = stringProviderProvider.get()
        )
    }
}
