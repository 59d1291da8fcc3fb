package ru.renlero.tracker.attributes

/**
 * Only firebaseAppInstanceId has a default body, and it returns null unless overridden.
 */
interface AdvertisingService {
    fun advertisingId(): String?

    /**
     * Возвращает Firebase Instance ID пользователя.
     */
    fun firebaseAppInstanceId(): String? = null
    fun isAvailable(): Boolean
}
