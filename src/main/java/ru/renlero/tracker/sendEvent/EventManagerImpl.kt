/*
 * Stores events through EventDao inside async blocks and sends them through SendEventRepository.
 * Both saveEvent and dispatch end in sendStored, which trims old rows, then sends and deletes
 * batches in a loop. resetPendingStatus is queued once, when the manager is built.
 */
package ru.renlero.tracker.sendEvent

import java.util.UUID
import org.joda.time.DateTime
import org.json.JSONObject
import ru.renlero.tracker.attributes.TrackerSettings
import ru.renlero.tracker.base.async
import ru.renlero.tracker.db.daos.EventDao
import ru.renlero.tracker.db.entities.DbEvent
import ru.renlero.tracker.db.entities.EventStatus
import ru.renlero.tracker.db.entities.EventType
import ru.renlero.tracker.model.EventEntity
import ru.renlero.tracker.user.TrackerUserManager
import ru.renlero.tracker.utils.PageContainer

/**
 * Events are written to the database first; once a batch is full (settings.batchSize) the stored
 * events go out in batches of at most settings.maxBatchSize. A sent batch is deleted, a failed one
 * stays for the next dispatch. Events older than their lifetime are dropped.
 */
internal class EventManagerImpl(
    private val eventDao: EventDao,
    private val eventMapper: EventMapper,
    private val settings: TrackerSettings,
    private val userManager: TrackerUserManager,
    private val pageContainer: PageContainer,
    private val repository: SendEventRepository,
) : EventManager {

    /**
     * Queued through async, like every database call in this class.
     */
    init {
        async { eventDao.resetPendingStatus() }
    }

    /**
     * A missing page is filled from the current PageContainer page before storing; an event that
     * has its own page keeps it.
     */
    override fun saveEvent(event: EventEntity) {
        val withPage = if (event.page == null) event.copy(page = pageContainer.page) else event
        async {
            // Each row gets a fresh uuid apart from the event's own, the mapped JSON body as text,
            // and CUSTOM type when custom data is present, TRINITY otherwise.
            eventDao.saveEvent(
                DbEvent(
                    uuid = UUID.randomUUID().toString(),
                    eventUuid = withPage.uuid,
                    version = EVENT_VERSION,
                    eventBody = eventMapper.map(withPage).toString(),
                    type = if (withPage.custom != null) EventType.CUSTOM else EventType.TRINITY,
                    timestamp = DateTime(withPage.timestamp),
                )
            )
            // A send starts once the not-pending rows reach batchSize; with batchSize 20, the 20th
            // stored event triggers it.
            if (eventDao.getCountNotPendingEvents() >= settings.batchSize) sendStored()
        }
    }

    override fun dispatch() {
        async { sendStored() }
    }

    /**
     * Drops expired rows, then sends batches of up to maxBatchSize until the DAO returns none or
     * one send fails.
     */
    private fun sendStored() {
        // The cutoff is now minus the lifetime: time 3 with unit DAYS drops events older than
        // three days.
        eventDao.clearUnderDate(DateTime.now().minus(settings.lifeTimeEvent.unit.toMillis(settings.lifeTimeEvent.time)))
        val batchSize = settings.maxBatchSize
        while (true) {
            val batch = eventDao.getBatch(batchSize)
            if (batch.isEmpty()) return
            // Any exception from sendEvents, including its throw on a non-success response, counts
            // as a failed batch.
            val sent = runCatching {
                repository.sendEvents(userManager.user?.accessToken, batch.map { JSONObject(it.eventBody) })
            }.isSuccess
            if (!sent) {
                // Failed rows are saved back with FAILED status and the loop stops, so the later
                // batches wait for the next dispatch.
                eventDao.saveEvents(batch.map { it.copy(markEventToSend = EventStatus.FAILED) })
                return
            }
            // Only a delivered batch is deleted.
            eventDao.deleteEvents(batch)
        }
    }

    private companion object {
        const val EVENT_VERSION = "1"
    }
}
