package ru.renlero.tracker.network

import android.util.Log
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Writes the tracker's HTTP log lines to logcat.
 */
class TrackerLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Log.d("Tracker", message)
    }
}
