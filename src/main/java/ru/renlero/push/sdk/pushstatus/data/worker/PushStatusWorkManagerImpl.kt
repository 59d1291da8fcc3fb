/*
 * Schedules sending of push statuses as one-time WorkManager jobs that wait for a connected
 * network, and runs them in PushStatusWorker. Scheduling stores the triggering event id, the
 * trigger as an int and a repeatable flag as input data. The worker reads these back with defaults
 * and passes them, together with an attempt limit and its run attempt count, to
 * PushStatusWorkerDelegate.
 */
package ru.renlero.push.sdk.pushstatus.data.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import ru.renlero.push.sdk.OzonPush
import ru.renlero.push.sdk.pushstatus.domain.PushStatusWorkManager
import ru.renlero.push.sdk.pushstatus.domain.TriggerEvent

/**
 * Sends the stored push statuses through WorkManager once the network is up; a repeatable request
 * is retried up to [MAX_ATTEMPTS] times.
 */
internal class PushStatusWorkManagerImpl(private val context: Context) : PushStatusWorkManager {

    override fun schedulePushStatusRequest(
        triggerPushStatusEventId: String?,
        triggerEvent: TriggerEvent,
        repeatable: Boolean,
    ) {
        val request = OneTimeWorkRequestBuilder<PushStatusWorker>()
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .setInputData(
                workDataOf(
                    KEY_EVENT_ID to triggerPushStatusEventId,
                    KEY_TRIGGER to triggerEvent.toInt(),
                    KEY_REPEATABLE to repeatable,
                )
            )
            .build()
        // Every request shares one unique name under APPEND_OR_REPLACE. A new request is chained
        // after pending ones instead of replacing them, and a failed or cancelled chain is
        // replaced by a new one.
        WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.APPEND_OR_REPLACE, request)
    }

    companion object {
        const val WORK_NAME = "ru.renlero.push.sdk.PUSH_STATUS"
        const val KEY_EVENT_ID = "trigger_event_id"
        const val KEY_TRIGGER = "trigger_event"
        const val KEY_REPEATABLE = "repeatable"
        const val MAX_ATTEMPTS = 3
    }
}

internal class PushStatusWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        // Missing input falls back to non-repeatable, a null event id and TriggerEvent.OTHER.
        val repeatable = inputData.getBoolean(PushStatusWorkManagerImpl.KEY_REPEATABLE, false)
        // A repeatable request gets a limit of MAX_ATTEMPTS (3) and a non-repeatable one a limit
        // of 1; runAttemptCount is passed alongside that limit.
        return PushStatusWorkerDelegate(
            OzonPush.getInstance().pushStatusRepository,
            if (repeatable) PushStatusWorkManagerImpl.MAX_ATTEMPTS else 1,
        ).doWork(
            inputData.getString(PushStatusWorkManagerImpl.KEY_EVENT_ID),
            TriggerEvent.fromInt(inputData.getInt(PushStatusWorkManagerImpl.KEY_TRIGGER, TriggerEvent.OTHER.toInt())),
            runAttemptCount,
        )
    }
}
