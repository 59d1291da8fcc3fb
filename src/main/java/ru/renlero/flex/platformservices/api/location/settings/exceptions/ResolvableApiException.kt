/*
 * API error that carries a PendingIntent for starting its resolution.
 */
package ru.renlero.flex.platformservices.api.location.settings.exceptions

import android.app.PendingIntent

class ResolvableApiException(override val message: String?, val resolution: PendingIntent) : ApiException(message)
