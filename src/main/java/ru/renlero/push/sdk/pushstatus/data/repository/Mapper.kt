/*
 * Converts push status events between three forms: the domain PushStatusEvent, the Room PushEntity
 * kept on device, and the PushStatusEvents request body. Stored events go from domain to entity
 * and back with the same four fields. Sending maps a list of domain events into request items that
 * are stamped with the send time and the batch's trigger. Status and trigger enums map case by
 * case, and each when is an expression, so a new enum constant stops compilation until it gets a
 * branch.
 */
package ru.renlero.push.sdk.pushstatus.data.repository

import ru.renlero.push.sdk.pushstatus.data.network.PushStatusEvents
import ru.renlero.push.sdk.pushstatus.data.repository.database.entity.PushEntity
import ru.renlero.push.sdk.pushstatus.data.repository.database.entity.PushStatusEntity
import ru.renlero.push.sdk.pushstatus.domain.PushStatus
import ru.renlero.push.sdk.pushstatus.domain.PushStatusEvent
import ru.renlero.push.sdk.pushstatus.domain.TriggerEvent

/**
 * Copies all four fields, so an entity rebuilt here from an event read back through
 * toPushStatusEvent carries the stored row's values again.
 */
internal fun PushStatusEvent.toDatabaseEvent(): PushEntity =
    PushEntity(
        id = id,
        status = status.toDatabaseStatus(),
        createTimestamp = createTimestamp,
        sendingAttemptNumber = sendingAttemptNumber
    )


internal fun PushStatus.toDatabaseStatus(): PushStatusEntity =
    when (this) {
        PushStatus.DELIVERY -> PushStatusEntity.DELIVERY
        PushStatus.OPEN -> PushStatusEntity.OPEN
    }


internal fun TriggerEvent.toNetworkTriggerEvent(): PushStatusEvents.PushStatusEvent.TriggerEvent =
    when(this) {
        TriggerEvent.APP_LAUNCH -> PushStatusEvents.PushStatusEvent.TriggerEvent.APP_LAUNCH
        TriggerEvent.OTHER -> PushStatusEvents.PushStatusEvent.TriggerEvent.OTHER
    }


internal fun PushStatus.toPushNetworkStatus(): PushStatusEvents.PushStatusEvent.Status =
    when (this) {
        PushStatus.DELIVERY -> PushStatusEvents.PushStatusEvent.Status.DELIVERY
        PushStatus.OPEN -> PushStatusEvents.PushStatusEvent.Status.OPEN
    }


internal fun PushStatusEntity.toPushStatus(): PushStatus =
    when (this) {
        PushStatusEntity.DELIVERY -> PushStatus.DELIVERY
        PushStatusEntity.OPEN -> PushStatus.OPEN
    }


internal fun PushEntity.toPushStatusEvent(): PushStatusEvent =
    PushStatusEvent(
        id = id,
        status = status.toPushStatus(),
        createTimestamp = createTimestamp,
        sendingAttemptNumber = sendingAttemptNumber
    )


/**
 * Flags an event as sent immediately only when its id equals the trigger id: with trigger id "a"
 * and events a and b, the flags are true and false.
 */
internal fun List<PushStatusEvent>.toPushStatusEvents(
    triggerPushStatusEventId: String?,
    triggerEvent: TriggerEvent
): PushStatusEvents =
    PushStatusEvents(
        map { pushStatusEvent ->
            pushStatusEvent.toPushStatusEvent(
                triggerEvent,
                pushStatusEvent.id == triggerPushStatusEventId
            )
        }
    )


/**
 * Reads the clock separately for each mapped event, so send times can differ slightly within one
 * batch, while the receipt time is the stored createTimestamp.
 */
internal fun PushStatusEvent.toPushStatusEvent(
    triggerEvent: TriggerEvent,
    wasEventSentImmediately: Boolean
): PushStatusEvents.PushStatusEvent =
    PushStatusEvents.PushStatusEvent(
        messageId = id,
        status = status.toPushNetworkStatus(),
        messageReceiptTimestamp = createTimestamp,
        eventSendingTimestamp = System.currentTimeMillis(),
        triggerEvent = triggerEvent.toNetworkTriggerEvent(),
        wasEventSentImmediately = wasEventSentImmediately,
        sendingAttemptNumber = sendingAttemptNumber
    )
