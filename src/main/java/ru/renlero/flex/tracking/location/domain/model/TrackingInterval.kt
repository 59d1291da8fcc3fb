/*
 * Holds one tracking interval per TrackingType and a fallback for when none is known.
 */
package ru.renlero.flex.tracking.location.domain.model

data class TrackingInterval(
    private val default: Long,
    private val activeClientDelivery: Long,
    private val flex: Long
) {

    /**
     * The when covers every TrackingType, so adding a constant needs a new branch here.
     */
    internal fun getByTrackingType(type: TrackingType): Long {
        return when (type) {
            TrackingType.DEFAULT -> default
            TrackingType.ACTIVE_CLIENT_DELIVERY -> activeClientDelivery
            TrackingType.FLEX -> flex
        }
    }

    companion object {

        val DEFAULT = TrackingInterval(15000L, 15000L, 15000L)

        /**
         * A null interval becomes DEFAULT, which is 15000 for every type.
         */
        fun TrackingInterval?.orDefault(): TrackingInterval {
            return this ?: DEFAULT
        }
    }
}
