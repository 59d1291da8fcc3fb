package app.push2

import android.app.Application
import app.notify2.NotificationChannels
import app.notify2.PushInitializer
import app.factory.ResourceStrings
import app.factory.ResourceStrings_Factory
import ru.renlero.flex.base.data.MobileInfoProvider
import ru.renlero.flex.base.data.MobileInfoProvider_Factory
import ru.renlero.flex.base.data.provider.AppInfoProvider
import ru.renlero.push.sdk.PushProcessor

class PushServicesProvider(
    val applicationProvider: me.a_2<Application>,
    val appInfoProviderProvider: me.a_2<AppInfoProvider>,
    mobileInfoProviderFactory: MobileInfoProvider_Factory,
    val pushNotificationManagerProvider: me.a_2<NotificationChannels>,
    pushProcessorsFactory: hd.f_2<PushProcessor>,
    val idCookieJarProvider: me.a_2<cf.o_2>,
    stringProviderFactory: ResourceStrings_Factory
) : hd.c_2<PushInitializer> {
    /**
     * Each factory is held through the provider type it implements, so get() reads every
     * dependency the same way.
     */
    val mobileInfoProviderProvider: me.a_2<MobileInfoProvider> = mobileInfoProviderFactory
    val pushProcessorsProvider: me.a_2<Set<PushProcessor>> = pushProcessorsFactory
    val stringProviderProvider: me.a_2<ResourceStrings> = stringProviderFactory

    /**
     * A new initializer is built on each call; processors and the cookie jar go through hd.b_2.a
     * instead of being read with get() here.
     */
    override fun get(): PushInitializer {
        return PushInitializer(
            application = applicationProvider.get(),
            appInfoProvider = appInfoProviderProvider.get(),
            mobileInfoProvider = mobileInfoProviderProvider.get(),
            pushNotificationManager = pushNotificationManagerProvider.get(),
            pushProcessors = hd.b_2.a(pushProcessorsProvider),
            cookieJarProvider = hd.b_2.a(idCookieJarProvider),
            pushStringProvider = stringProviderProvider.get()
        )
    }
}
