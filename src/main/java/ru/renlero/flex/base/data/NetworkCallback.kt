/*
 * Mirrors connectivity into a shared preference value. Any available network sets it to CONNECTED,
 * and it becomes DISCONNECTED only after every tracked network is lost.
 */
package ru.renlero.flex.base.data

import android.net.ConnectivityManager
import android.net.Network
import androidx.collection.ArraySet
import ru.renlero.flex.base.data.sharedpreferences.NetworkSharedPreferences

class NetworkCallback(
    private val networkSharedPreferences: NetworkSharedPreferences
) : ConnectivityManager.NetworkCallback() {

    // Hash codes of the currently available networks
    private val networks = ArraySet<Int>(BASE_SIZE)

    override fun onAvailable(network: Network) {
        // Networks are tracked by hash code; adding one already present leaves the set unchanged.
        networks.add(network.hashCode())
        networkSharedPreferences.networkState.value = "CONNECTED"
    }

    override fun onLost(network: Network) {
        networks.remove(network.hashCode())
        // With two networks up, losing one keeps CONNECTED because the set is not yet empty.
        if (networks.isEmpty()) networkSharedPreferences.networkState.value = "DISCONNECTED"
    }

    private companion object {
        const val BASE_SIZE = 2
    }
}
