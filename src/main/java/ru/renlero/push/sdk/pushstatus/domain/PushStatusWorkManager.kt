/*
 * Schedules sending of stored push statuses, given an optional triggering event id, a trigger
 * reason and a repeat flag.
 */
package ru.renlero.push.sdk.pushstatus.domain

interface PushStatusWorkManager {

    fun schedulePushStatusRequest(
        triggerPushStatusEventId: String?,
        triggerEvent: TriggerEvent,
        repeatable: Boolean,
    )
}
