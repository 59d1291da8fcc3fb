/*
 * Maps Google Play Services availability for this context to an integer status code, and the
 * simulated flag overrides the real check.
 */
package app.auth2

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

class PlayServicesChecker(
    val context: Context,
    val simulated: Boolean
) {

    fun getStatus(): Int {
        return when {
            // This case is checked first, so no availability query runs.
            simulated -> {
                4
            }
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS -> {
                1
            }
            else -> {
                3
            }
        }
    }
}
