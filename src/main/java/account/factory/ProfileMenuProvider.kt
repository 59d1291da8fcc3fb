/*
 * Produces a DefaultCourierClearingIdProvider from a courier repository and an unread-count
 * manager, resolving both providers on each get() call and returning the result typed as Any.
 */
package account.factory

import account.repository.CourierWorkModeObservable
import app.courier.DefaultCourierClearingIdProvider
import unread.UnreadCountManager
import ru.renlero.flex.account.injection.AccountComponent

class ProfileMenuProvider(
    accountRepositoryFactory: AccountRepositoryFactory,
    unreadCountManager: AccountComponent.AnalyticsTrackerProvider
) : dagger.internal.Factory<Any> {
    /**
     * The factory is stored through its Provider type, so each get() below builds a new repository
     * through AccountRepositoryFactory.get().
     */
    val accountRepositoryFactory: javax.inject.Provider<CourierWorkModeObservable> = accountRepositoryFactory
    /**
     * This assignment compiles only because AccountComponent.AnalyticsTrackerProvider is a
     * Provider<UnreadCountManager>.
     */
    val unreadCountManager: javax.inject.Provider<UnreadCountManager> = unreadCountManager

    override fun get(): Any {
        return DefaultCourierClearingIdProvider(
            repository = accountRepositoryFactory.get(),
            unreadCountManager = unreadCountManager.get()
        )
    }
}
