/*
 * Unchecked exception that carries a GeoProxy API error message and an optional cause.
 */
package ru.renlero.mapsdk.common.geoproxy.model.exceptions

class GeoProxyApiException(
    override val message: String?,
    override val cause: Throwable? = null
) : RuntimeException(message, cause)
