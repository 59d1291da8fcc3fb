package ru.renlero.push.sdk.pushservice.rustore

import ru.rustore.sdk.core.exception.RuStoreException

/**
 * Информация о сервисе RuStore Push Notifications
 */
public sealed class RuStorePushNotificationsState {

    /**
     * Сервис доступен
     */
    public object Available : RuStorePushNotificationsState()

    /**
     * Сервис недоступен
     */
    public sealed class Unavailable : RuStorePushNotificationsState() {

        /**
         * Сервис не настроен в RuStore
         */
        public data class RuStoreNotConfigured(val exception: RuStoreException) : Unavailable()

        /**
         * Неизвестная ошибка
         */
        public data class Unknown(val throwable: Throwable) : Unavailable()
    }
}
