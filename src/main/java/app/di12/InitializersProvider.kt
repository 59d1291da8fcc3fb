/*
 * Collects the app's startup initializers into one Set<Initializer> by pulling one instance from
 * each of eight providers in get(). The set comes from setOf, which drops any element equal to one
 * already added. If two providers returned equal objects, the set would hold fewer than eight
 * entries. Every get() call resolves all eight providers again and builds a new set.
 */
package app.di12

import app.init.SdkInitializer
import app.notify2.PushInitializer
import app.startup3.NortaNexInitializer
import app.startup3.ImageLoaderInitializer
import app.startup3.LoggingInitializer
import app.startup3.SelfRegInitializer
import app.startup3.SentryInitializer
import app.startup3.TrackerInitializer
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import ru.renlero.flex.base.data.Initializer

class InitializersProvider(
    val module: InitializerModule,
    idInitializerProvider: Provider<SdkInitializer>,
    trackerInitializerProvider: Provider<TrackerInitializer>,
    sentryInitializerProvider: Provider<SentryInitializer>,
    timberInitializerProvider: Provider<LoggingInitializer>,
    pikazonInitializerProvider: Provider<ImageLoaderInitializer>,
    mapInitializerProvider: Provider<NortaNexInitializer>,
    pushSdkInitializerProvider: Provider<PushInitializer>,
    selfRegistrationInitializerProvider: Provider<SelfRegInitializer>,
) : Factory<Set<Initializer>> {

    val idInitializerProvider: Provider<SdkInitializer> = idInitializerProvider

    val trackerInitializerProvider: Provider<TrackerInitializer> = trackerInitializerProvider

    val sentryInitializerProvider: Provider<SentryInitializer> = sentryInitializerProvider

    val timberInitializerProvider: Provider<LoggingInitializer> = timberInitializerProvider

    val pikazonInitializerProvider: Provider<ImageLoaderInitializer> = pikazonInitializerProvider

    val mapInitializerProvider: Provider<NortaNexInitializer> = mapInitializerProvider

    val pushSdkInitializerProvider: Provider<PushInitializer> = pushSdkInitializerProvider

    val selfRegistrationInitializerProvider: Provider<SelfRegInitializer> = selfRegistrationInitializerProvider

    override fun get(): Set<Initializer> {
        // For more than one element, setOf returns a LinkedHashSet, so iteration follows this
        // listing: SdkInitializer, TrackerInitializer, SentryInitializer, LoggingInitializer,
        // ImageLoaderInitializer, NortaNexInitializer, PushInitializer, then SelfRegInitializer.
        val initializers = setOf<Initializer>(
            idInitializerProvider.get(),
            trackerInitializerProvider.get(),
            sentryInitializerProvider.get(),
            timberInitializerProvider.get(),
            pikazonInitializerProvider.get(),
            mapInitializerProvider.get(),
            pushSdkInitializerProvider.get(),
            selfRegistrationInitializerProvider.get(),
        )
        // setOf never returns null, so this check only keeps the factory within Dagger's provides
        // contract.
        Preconditions.checkNotNullFromProvides(initializers)
        return initializers
    }
}
