/*
 * Queues push statuses for sending through the repository and the work manager. One execute stores
 * a new first-attempt event, then schedules a send tagged with its push id; the other only
 * schedules a send for events already stored.
 */
package ru.renlero.push.sdk.pushstatus.domain

import ru.renlero.push.sdk.async

class SendPushStatusInteractor(
    private val pushStatusRepository: PushStatusRepository,
    private val pushStatusWorkManager: PushStatusWorkManager,
) {

    /** Добавляет статус доставки push уведомления и планирует его отправку */
    fun execute(pushStatusData: PushStatusData, triggerEvent: TriggerEvent, repeatable: Boolean) {
        async {
            val event = PushStatusEvent(
                id = pushStatusData.id,
                status = pushStatusData.status,
                createTimestamp = pushStatusData.createTimestamp,
                sendingAttemptNumber = 1,
            )
            pushStatusRepository.addEvent(event)

            // Runs after addEvent in the same async block, so the event is already stored when the
            // request is scheduled.
            pushStatusWorkManager.schedulePushStatusRequest(
                triggerPushStatusEventId = pushStatusData.id,
                triggerEvent = triggerEvent,
                repeatable = repeatable,
            )
        }
    }

    /** Планирует отправку накопленных статусов доставки push уведомлений */
    fun execute(triggerEvent: TriggerEvent, repeatable: Boolean) {
        async {
            // With no stored events there is nothing to send, so no request is scheduled.
            if (pushStatusRepository.getBatchSize() == 0) {
                return@async
            }

            pushStatusWorkManager.schedulePushStatusRequest(
                triggerPushStatusEventId = null,
                triggerEvent = triggerEvent,
                repeatable = repeatable,
            )
        }
    }
}
