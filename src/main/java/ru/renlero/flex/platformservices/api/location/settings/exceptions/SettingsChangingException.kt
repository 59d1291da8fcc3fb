/*
 * API error subtype for settings changes, carrying only a message.
 */
package ru.renlero.flex.platformservices.api.location.settings.exceptions

class SettingsChangingException(override val message: String?) : ApiException(message)
