/*
 * Converts the raw tracking intervals from seconds to milliseconds for the domain
 * TrackingInterval. The raw inProgressClientDelivery value fills activeClientDelivery.
 */
package ru.renlero.flex.tracking.location.data.raw

import java.util.concurrent.TimeUnit

import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.tracking.location.domain.model.TrackingInterval

data class TrackingIntervalRaw(
    val default: Long?,
    val inProgressClientDelivery: Long?,
    val flex: Long?
) {

    /**
     * Мэппер из [TrackingIntervalRaw] в [TrackingInterval]
     */
    class MapperToTrackingInterval: EssentialMapper<TrackingIntervalRaw, TrackingInterval>() {

        /**
         * Checks nothing, because every null is given a default in applyMap.
         */
        override fun findMissedParams(raw: TrackingIntervalRaw): Unit = Unit

        /**
         * Each field is converted on its own. For example, default = 30 gives 30000 ms and a null
         * flex gives 15000 ms. TimeUnit caps huge values at Long.MAX_VALUE.
         */
        override fun applyMap(raw: TrackingIntervalRaw): TrackingInterval =
            TrackingInterval(
                default = raw.default.toMillisOrDefault(),
                activeClientDelivery = raw.inProgressClientDelivery.toMillisOrDefault(),
                flex = raw.flex.toMillisOrDefault()
            )

        // Секунды в миллисекунды, при отсутствии значения 15 секунд
        private fun Long?.toMillisOrDefault(): Long =
            if (this != null) TimeUnit.SECONDS.toMillis(this) else 15000L
    }
}
