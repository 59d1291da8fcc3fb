/*
 * Supplies NotificationChannels for dependency injection by resolving a NotificationManager, a
 * Context and ResourceStrings from their providers and passing them to
 * providePushNotificationManager. That static method builds a NotificationDispatcher only while
 * NotificationDispatcherHolder.instance is null and stores it there. Every later call, whether
 * through get() or direct, returns that stored object and discards its new arguments.
 */
package app.push2

import android.app.NotificationManager
import android.content.Context
import app.push2.NotificationDispatcherHolder
import app.di12.ApplicationContextFactory
import app.factory.ResourceStrings
import app.factory.ModuleProviderFactory as ResourceStrings_Factory
import app.notify2.NotificationChannels
import app.notify2.NotificationDispatcher
import dagger.internal.Preconditions

class PushNotificationManagerProvider(
    val notificationManagerProvider: javax.inject.Provider<NotificationManager>,
    contextFactory: ApplicationContextFactory,
    stringProviderFactory: ResourceStrings_Factory
) : dagger.internal.Factory<NotificationChannels> {
    val contextProvider: javax.inject.Provider<Context> = contextFactory
    /**
     * Kotlin checks only the raw Provider type at runtime here, not its type argument.
     */
    val stringProviderProvider: javax.inject.Provider<ResourceStrings> = stringProviderFactory as javax.inject.Provider<ResourceStrings>

    override fun get(): NotificationChannels {
        // All three dependencies are resolved on each call, even after the holder is already
        // filled.
        val notificationManager = notificationManagerProvider.get()
        return providePushNotificationManager(
            context = contextProvider.get(),
            notificationManager = notificationManager,
            stringProvider = stringProviderProvider.get()
        )
    }

    companion object {
        // The manager is created once and kept in a shared holder.
        @JvmStatic
        fun providePushNotificationManager(
            context: Context,
            notificationManager: NotificationManager,
            stringProvider: ResourceStrings
        ): NotificationChannels {
            if (NotificationDispatcherHolder.instance == null) {
                NotificationDispatcherHolder.instance = NotificationDispatcher(context, notificationManager, stringProvider)
            }
            // The !! cannot throw, because the branch above has just filled the holder if it was
            // empty.
            val pushNotificationManager = NotificationDispatcherHolder.instance!!
            // This is Dagger's non-null check on a provided value. After the !! above it never
            // fails.
            Preconditions.checkNotNullFromProvides(pushNotificationManager)
            return pushNotificationManager
        }
    }
}
