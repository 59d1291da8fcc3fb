/*
 * Results keyed by a request key: Result carries Parcelable data and Event carries none. The
 * companion object holds shared key strings.
 */
package ru.renlero.flex.navigation.core

import android.os.Parcelable

sealed class NavResult(val requestKey: String) {

    class Result<T : Parcelable>(requestKey: String, val data: T) : NavResult(requestKey)

    class Event(requestKey: String) : NavResult(requestKey)

    companion object {
        const val NAV_RESULT_PAYLOAD = "NAV_RESULT_PAYLOAD"
        const val NAV_DEFAULT_CANCEL_EVENT = "NAV_DEFAULT_CANCEL_EVENT"
    }
}
