/*
 * Each get() builds a new UnreadCountManager from a fresh value of each of its four providers.
 */
package app.commonfeature

import app.db.tasks.NotificationsDao
import app.scheduling.SchedulersComponent
import dagger.internal.Factory
import javax.inject.Provider
import ru.renlero.flex.commonfeature.data.UnreadCountApi
import ru.renlero.flex.commonfeature.data.model.UnreadCountInfoResponse
import unread.UnreadCountManager

/** Makes the unread-counter repository from the counter API, its table and the response mapper. */
class UnreadCountRepositoryFactory(
    private val api: Provider<*>,
    private val notificationsDao: Provider<NotificationsDao>,
    private val mapper: Provider<UnreadCountInfoResponse.MapperToUnreadCountList>,
    private val schedulers: Provider<out SchedulersComponent>,
) : Factory<UnreadCountManager> {
    /**
     * The API provider is untyped, so its value is cast here. A value that is not an
     * UnreadCountApi fails with ClassCastException at this call.
     */
    override fun get(): UnreadCountManager =
        UnreadCountManager(api.get() as UnreadCountApi, notificationsDao.get(), mapper.get(), schedulers.get())
}
