package account.factory

import account.repository.CourierWorkModeObservable
import app.courier.DefaultCourierClearingIdProvider
import app.unread.UnreadCountManager

class ProfileMenuProvider(
    accountRepositoryFactory: AccountRepositoryFactory,
    unreadCountManager: AccountComponent.AnalyticsTrackerProvider
) : dagger.internal.Factory<Any> {
    val accountRepositoryFactory: javax.inject.Provider<CourierWorkModeObservable> = accountRepositoryFactory
    val unreadCountManager: javax.inject.Provider<UnreadCountManager> = unreadCountManager

    /**
     * Each call builds a new provider and resolves both dependencies at that moment; nothing is
     * cached here.
     */
    override fun get(): Any {
        return DefaultCourierClearingIdProvider(
            accountRepository = accountRepositoryFactory.get(),
            unreadCountManager = unreadCountManager.get()
        )
    }
}
