package ru.renlero.push.sdk.pushstatus.domain

/**
 * Описывает статус доставки пуша
 */
enum class PushStatus {
    /** Пуш был доставлен на устройство */
    DELIVERY,
    /** Пуш был открыт */
    OPEN,
}
