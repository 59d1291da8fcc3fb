package ru.renlero.push.sdk.pushstatus.domain

/**
 * Сущность для хранения статуса доставки пуша
 */
data class PushStatusEvent(
    /** Идентификатор пуша */
    val id: String,
    /** Статус доставки пуша */
    val status: PushStatus,
    /** Таймштамп события */
    val createTimestamp: Long?,
    /** Номер попытки отправки статуса */
    val sendingAttemptNumber: Int?,
)
