/*
 * Stores an incoming push status as a pending event marked as its first sending attempt, without
 * scheduling any send.
 */
package ru.renlero.push.sdk.pushstatus.domain

import ru.renlero.push.sdk.async

class SavePushStatusInteractor(
    private val pushStatusRepository: PushStatusRepository,
) {

    /** Добавляет статусы доставки push уведомления */
    fun execute(pushStatusData: PushStatusData) {
        async {
            // Project metadata is not carried into the stored event.
            val event = PushStatusEvent(
                id = pushStatusData.id,
                status = pushStatusData.status,
                createTimestamp = pushStatusData.createTimestamp,
                sendingAttemptNumber = 1,
            )
            pushStatusRepository.addEvent(event)
        }
    }
}
