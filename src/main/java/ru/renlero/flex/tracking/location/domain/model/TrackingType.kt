/*
 * Selects which TrackingInterval value getByTrackingType returns.
 */
package ru.renlero.flex.tracking.location.domain.model

enum class TrackingType {
    DEFAULT,
    ACTIVE_CLIENT_DELIVERY,
    FLEX
}
