/*
 * Keeps push status events in a Room table and posts them to the backend. Events are inserted one
 * at a time, then read back or counted as a whole batch. They are later deleted or updated from a
 * list the caller passes in. sendEvents turns the list into one request, runs it synchronously and
 * returns only the HTTP status code, so the caller chooses between removeEvents and updateEvents.
 */
package ru.renlero.push.sdk.pushstatus.data.repository

import android.net.Uri
import ru.renlero.push.sdk.configuration.EnvironmentType
import ru.renlero.push.sdk.pushstatus.data.network.PushStatusApi
import ru.renlero.push.sdk.pushstatus.data.repository.database.dao.PushStatusDao
import ru.renlero.push.sdk.pushstatus.domain.PushStatusEvent
import ru.renlero.push.sdk.pushstatus.domain.PushStatusRepository
import ru.renlero.push.sdk.pushstatus.domain.TriggerEvent
import java.io.IOException
import kotlin.LazyThreadSafetyMode

/**
 * Component that is responsible for sending push statuses and managing push status event batches
 */
internal class PushStatusRepositoryImpl(
    private val pushStatusDao: PushStatusDao,
    private val pushStatusApi: PushStatusApi,
    private val environmentType: EnvironmentType,
) : PushStatusRepository {

    /** The environment's URL, or the run's host setting (`flex.host.url`) where a run points the app at its own backend. */
    private val pushStatusUrl by lazy(LazyThreadSafetyMode.NONE) {
        Uri.parse(System.getProperty("flex.host.url") ?: environmentType.url)
            .buildUpon()
            .appendEncodedPath("mobile-api.comms/v2/pushstatus")
            .build()
            .toString()
    }

    override fun addEvent(event: PushStatusEvent) {
        pushStatusDao.insert(event.toDatabaseEvent())
    }

    override fun getBatchSize(): Int =
        pushStatusDao.getCount()

    override fun getBatch(): List<PushStatusEvent> =
        pushStatusDao
            .getAll()
            .map { it.toPushStatusEvent() }

    override fun removeEvents(events: List<PushStatusEvent>) {
        pushStatusDao.delete(events.map { it.toDatabaseEvent() })
    }

    /**
     * Error responses come back as their status code rather than as an exception, while transport
     * failures propagate as IOException.
     */
    @Throws(IOException::class)
    override fun sendEvents(
        events: List<PushStatusEvent>,
        triggerPushStatusEventId: String?,
        triggerEvent: TriggerEvent
    ): Int =
        pushStatusApi
            .pushStatus(
                url = pushStatusUrl,
                events = events.toPushStatusEvents(triggerPushStatusEventId, triggerEvent)
            )
            .execute()
            .code()

    override fun updateEvents(events: List<PushStatusEvent>) {
        pushStatusDao.update(events.map { it.toDatabaseEvent() })
    }
}
