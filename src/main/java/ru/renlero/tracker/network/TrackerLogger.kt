package ru.renlero.tracker.network

import android.util.Log
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Writes the tracker's HTTP log lines to logcat while the debug setting is on.
 */
class TrackerLogger : HttpLoggingInterceptor.Logger {
    @Volatile
    private var debuggable = false

    fun setDebuggable(value: Boolean) {
        debuggable = value
    }

    override fun log(message: String) {
        if (debuggable) Log.d("Tracker", message)
    }
}
