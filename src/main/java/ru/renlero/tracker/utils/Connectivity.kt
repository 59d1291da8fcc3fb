/*
 * Classifies the device's current network as an EventConnectionType. getConnectionType reads the
 * active network from ConnectivityManager and settles the missing and disconnected cases itself.
 * It passes mobile networks to getMobileNetworkType, which sorts the radio subtype into 2G, 3G or
 * 4G.
 */
package ru.renlero.tracker.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import ru.renlero.tracker.model.EventConnectionType

internal object Connectivity {

    /**
     * Maps the TelephonyManager subtype through a fixed table; any subtype not listed here falls
     * through to CONNECTION_TYPE_UNKNOWN.
     */
    private fun getMobileNetworkType(info: NetworkInfo): EventConnectionType {
        return when (info.subtype) {
            TelephonyManager.NETWORK_TYPE_GPRS,
            TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_IDEN,
            TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_GSM -> {
                EventConnectionType.CELLULAR_2G
            }
            TelephonyManager.NETWORK_TYPE_UMTS,
            TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_EVDO_B,
            TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_TD_SCDMA,
            TelephonyManager.NETWORK_TYPE_EVDO_0 -> {
                EventConnectionType.CELLULAR_3G
            }
            // IWLAN is counted with LTE here, so it reports as CELLULAR_4G.
            TelephonyManager.NETWORK_TYPE_LTE,
            TelephonyManager.NETWORK_TYPE_IWLAN -> {
                EventConnectionType.CELLULAR_4G
            }
            else -> EventConnectionType.CONNECTION_TYPE_UNKNOWN
        }
    }

    fun getConnectionType(
        context: Context
    ): EventConnectionType {
        // If the system service is unavailable, the result is UNKNOWN rather than an exception.
        val connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
            ?: return EventConnectionType.CONNECTION_TYPE_UNKNOWN

        // With no active network the result is UNKNOWN, not NO_INTERNET; NO_INTERNET only comes
        // from a network that exists but is not connected.
        return connectivityManager.activeNetworkInfo?.let {
            if (!it.isConnected) {
                EventConnectionType.NO_INTERNET
            } else {
                // Only Wi-Fi and mobile are classified, so any other network type, such as
                // Ethernet, gives UNKNOWN.
                when (it.type) {
                    ConnectivityManager.TYPE_WIFI -> EventConnectionType.WIFI
                    ConnectivityManager.TYPE_MOBILE -> getMobileNetworkType(it)
                    else -> EventConnectionType.CONNECTION_TYPE_UNKNOWN
                }
            }
        } ?: EventConnectionType.CONNECTION_TYPE_UNKNOWN
    }
}
