/*
 * Reports whether Google Play services are usable, treating any non-SUCCESS status or thrown
 * exception as unavailable.
 */
package ru.renlero.push.sdk.util

import android.content.Context

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

fun isGooglePlayServicesAvailable(context: Context): Boolean = try {
    GoogleApiAvailability.getInstance()
        .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
} catch (e: Exception) {
    false
}
