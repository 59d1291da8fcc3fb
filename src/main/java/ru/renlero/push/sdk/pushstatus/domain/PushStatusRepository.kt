package ru.renlero.push.sdk.pushstatus.domain

import java.io.IOException

interface PushStatusRepository {

    /**
     * Добавляет статус доставки push уведомления
     *
     * @param event - состояние push уведомления
     */
    fun addEvent(event: PushStatusEvent)

    /**
     * Возвращает пачку сообщений для отправки
     */
    fun getBatch(): List<PushStatusEvent>

    /** Возвращает количество сообщений для отправки */
    fun getBatchSize(): Int

    /** Удаляет отправленные сообщения */
    fun removeEvents(events: List<PushStatusEvent>)

    /** Обновляет сохранённые сообщения */
    fun updateEvents(events: List<PushStatusEvent>)

    /**
     * May throw IOException. triggerPushStatusEventId is null when an accumulated batch is sent
     * rather than one new event.
     */
    @Throws(IOException::class)
    fun sendEvents(
        events: List<PushStatusEvent>,
        triggerPushStatusEventId: String?,
        triggerEvent: TriggerEvent,
    ): Int
}
