/*
 * Ping result with update flags, feature names, tracking intervals and a nullable active task id.
 */
package ru.renlero.flex.tracking.location.domain.model

data class PingResponse(
    val isNewVersionAvailable: Boolean,
    val isNewPolicyAvailable: Boolean,
    val features: List<String>,
    val sendDeviceState: Boolean,
    val isNewOfferAvailable: Boolean,
    val trackingInterval: TrackingInterval,
    val activeTaskId: Long?
)
