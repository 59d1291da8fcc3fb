package unread

import app.db.tasks.NotificationsDao
import app.scheduling.SchedulersComponent
import io.reactivex.Completable
import io.reactivex.Single
import ru.renlero.flex.common.data.dbmodel.UnreadCountDb
import ru.renlero.flex.common.data.entities.notifications.UnreadCountEntity
import ru.renlero.flex.commonfeature.data.UnreadCountApi
import ru.renlero.flex.commonfeature.data.model.UnreadCountInfoResponse

/**
 * The unread counters of the app's sections: fetched from the courier API, kept in the UnreadCount
 * table and read from there.
 */
class UnreadCountManager(
    private val api: UnreadCountApi,
    private val dao: NotificationsDao,
    private val mapper: UnreadCountInfoResponse.MapperToUnreadCountList,
    private val schedulers: SchedulersComponent,
) {
    fun refresh(): Completable = api.getUnreadCount()
        .map(mapper::map)
        .flatMapCompletable { counts -> Completable.fromAction { dao.insert(counts) } }
        .subscribeOn(schedulers.ioScheduler)

    fun getCounts(): Single<Map<UnreadCountDb.Type, Int>> = dao.getCounts()
        .map { counts -> counts.associate { it.type to it.value } }
        .subscribeOn(schedulers.ioScheduler)
}
