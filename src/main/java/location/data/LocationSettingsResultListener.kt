/*
 * Turns a completed settings-check task into a success or error callback. A Play services
 * ApiException is converted into the app's own exception types. Any T is accepted because only
 * success versus failure matters here.
 */
package location.data

import app.location2.GpsSettingsErrorHandler
import app.location2.PendingFinishAction
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import ru.renlero.flex.platformservices.api.location.settings.exceptions.SettingsChangingException

internal class LocationSettingsResultListener<T>(
        private val onSuccess: PendingFinishAction,
        private val onError: GpsSettingsErrorHandler
) : OnCompleteListener<T> {
    override fun onComplete(result: Task<T>) {
        try {
            // getResult throws the task's failure when it is an ApiException, so reaching
            // onSuccess means the check passed.
            result.getResult(ApiException::class.java)
            onSuccess.invoke()
        } catch (exc: ApiException) {
            val error = parsePlayServicesError(exc)
            onError.invoke(error)
        }
    }

    /**
     * Chooses by status code. RESOLUTION_REQUIRED with a resolvable exception keeps its resolution
     * intent. RESOLUTION_REQUIRED without one, or SETTINGS_CHANGE_UNAVAILABLE, gives
     * SettingsChangingException. Any other code gives a plain ApiException. Every case carries the
     * status message.
     */
    private fun parsePlayServicesError(exc: ApiException): ru.renlero.flex.platformservices.api.location.settings.exceptions.ApiException {
        val message = exc.status.statusMessage
        return when (exc.statusCode) {
            LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                if (exc is com.google.android.gms.common.api.ResolvableApiException) {
                    ru.renlero.flex.platformservices.api.location.settings.exceptions.ResolvableApiException(message, exc.resolution)
                } else {
                    SettingsChangingException(message)
                }
            }
            LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                SettingsChangingException(message)
            }
            else -> {
                ru.renlero.flex.platformservices.api.location.settings.exceptions.ApiException(message)
            }
        }
    }
}
