/*
 * Base API exception that exposes its message through an overridden property.
 */
package ru.renlero.flex.platformservices.api.location.settings.exceptions

open class ApiException(override val message: String?) : Exception()
