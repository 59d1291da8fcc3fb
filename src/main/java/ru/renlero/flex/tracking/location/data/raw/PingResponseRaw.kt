/*
 * Holds the ping reply as received, with every field nullable, and maps it to the domain
 * PingResponse. Missing flags become false, a missing feature list becomes empty, and the interval
 * goes through the nested TrackingIntervalRaw mapper before orDefault().
 */
package ru.renlero.flex.tracking.location.data.raw

import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.tracking.location.domain.model.PingResponse
import ru.renlero.flex.tracking.location.domain.model.TrackingInterval
import ru.renlero.flex.tracking.location.domain.model.TrackingInterval.Companion.orDefault

data class PingResponseRaw(
    //флаг обновления версии
    val isNewVersionAvailable: Boolean?,
    //флаг нового политика безопаности
    val isNewPolicyAvailable: Boolean?,
    //флаг новой оферты
    val isNewOfferAvailable: Boolean?,
    //включенные фичи
    val features: List<String>?,
    //флаг отправки состояния устройства
    val sendDeviceState: Boolean?,
    val locationInterval: TrackingIntervalRaw?,
    val activeTaskId: Long?
) {

    /**
     * Мэппер из [PingResponseRaw] в [PingResponse]
     */
    class MapperToPingResponse(
        private val mapperToTrackingInterval: TrackingIntervalRaw.MapperToTrackingInterval
    ): EssentialMapper<PingResponseRaw, PingResponse>()  {

        /**
         * Returns Unit without reading raw, so no field is reported missing here; each null is
         * replaced in applyMap.
         */
        override fun findMissedParams(raw: PingResponseRaw): Unit = Unit

        override fun applyMap(raw: PingResponseRaw): PingResponse {
            // The features are copied into a new ArrayList, so the result does not share the raw
            // list. A null locationInterval skips the interval mapper and reaches orDefault() as
            // null. activeTaskId stays nullable.
            return PingResponse(
                isNewVersionAvailable = raw.isNewVersionAvailable ?: false,
                isNewPolicyAvailable = raw.isNewPolicyAvailable ?: false,
                isNewOfferAvailable = raw.isNewOfferAvailable ?: false,
                features = ArrayList(raw.features ?: emptyList()),
                sendDeviceState = raw.sendDeviceState ?: false,
                trackingInterval = raw.locationInterval?.let(mapperToTrackingInterval::invoke).orDefault(),
                activeTaskId = raw.activeTaskId
            )
        }
    }
}
