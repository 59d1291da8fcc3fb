package account.factory

import account.repository.CourierWorkModeObservable
import app.courier.DefaultCourierClearingIdProvider
import app.unread.UnreadCountManager

class ProfileMenuProvider(
    accountRepositoryFactory: AccountRepositoryFactory,
    unreadCountManager: AccountComponent.AnalyticsTrackerProvider
) : hd.c_2<Any> {
    val accountRepositoryFactory: me.a_2<CourierWorkModeObservable> = accountRepositoryFactory
    val unreadCountManager: me.a_2<UnreadCountManager> = unreadCountManager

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
