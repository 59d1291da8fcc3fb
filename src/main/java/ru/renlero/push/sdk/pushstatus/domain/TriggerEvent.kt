package ru.renlero.push.sdk.pushstatus.domain

/**
 * Описывает причину попытки отправки пакета с PushEvent's.
 */
enum class TriggerEvent {
    /** Пакет был отправлен при запуске приложения */
    APP_LAUNCH,

    /** Пакет был отправлен по другой причине */
    OTHER;

    /**
     * Values are ordinals, so reordering or inserting constants changes them.
     */
    fun toInt(): Int {
        return ordinal
    }

    companion object {
        private val byOrdinal = values().associateBy(TriggerEvent::ordinal)

        /**
         * Throws NoSuchElementException for values outside 0..1.
         */
        fun fromInt(value: Int): TriggerEvent {
            return byOrdinal.getValue(value)
        }
    }
}
