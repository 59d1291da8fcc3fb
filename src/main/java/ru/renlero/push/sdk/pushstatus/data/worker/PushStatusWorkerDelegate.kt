/*
 * Runs one pass of a WorkManager job that sends a batch of stored push status events and turns the
 * outcome into a worker Result. A 2xx or 4xx response deletes the batch. A thrown exception or any
 * other code writes the events back with incremented attempt numbers. It then asks for a retry
 * until maxAttemptsCount runs are used.
 */
package ru.renlero.push.sdk.pushstatus.data.worker

import androidx.work.ListenableWorker.Result
import ru.renlero.push.sdk.pushstatus.domain.PushStatusEvent
import ru.renlero.push.sdk.pushstatus.domain.PushStatusRepository
import ru.renlero.push.sdk.pushstatus.domain.TriggerEvent

internal class PushStatusWorkerDelegate(
    private val pushStatusRepository: PushStatusRepository,
    private val maxAttemptsCount: Int
) {
    fun doWork(
        triggerPushStatusEventId: String?,
        triggerEvent: TriggerEvent,
        runAttemptCount: Int,
    ): Result {
        val eventsToSend = pushStatusRepository.getBatch()

        if (eventsToSend.isEmpty()) {
            return Result.success()
        }

        val sendResult = try {
            pushStatusRepository.sendEvents(eventsToSend, triggerPushStatusEventId, triggerEvent)
        } catch (ignore: Exception) {
            updateAndSaveEvents(eventsToSend)
            // With maxAttemptsCount 3, runAttemptCount 0 and 1 give retry, and 2 gives failure.
            return if (runAttemptCount + 1 < maxAttemptsCount) Result.retry() else Result.failure()
        }

        return if (isSuccessfulRequest(sendResult)) {
            pushStatusRepository.removeEvents(eventsToSend)
            Result.success()
        } else if (isInvalidRequest(sendResult)) {
            pushStatusRepository.removeEvents(eventsToSend)
            Result.failure()
        } else if (runAttemptCount + 1 < maxAttemptsCount) {
            updateAndSaveEvents(eventsToSend)
            Result.retry()
        } else {
            updateAndSaveEvents(eventsToSend)
            Result.failure()
        }
    }

    private fun updateAndSaveEvents(
        events: List<PushStatusEvent>
    ) {
        val updatedEvents = events.increaseSendingAttemptNumber()
        pushStatusRepository.updateEvents(updatedEvents)
    }

    /**
     * A null attempt number stays null, so those events never have their attempts counted.
     */
    private fun List<PushStatusEvent>.increaseSendingAttemptNumber(): List<PushStatusEvent> = map { event ->
        event.copy(sendingAttemptNumber = event.sendingAttemptNumber?.plus(1))
    }

    private fun isSuccessfulRequest(code: Int): Boolean =
        code in SUCCESSFUL_RESPONSE_CODE_RANGE

    private fun isInvalidRequest(code: Int): Boolean =
        code in INVALID_RESPONSE_CODE_RANGE

    companion object {
        private val SUCCESSFUL_RESPONSE_CODE_RANGE = 200..299
        private val INVALID_RESPONSE_CODE_RANGE = 400..499
    }
}
