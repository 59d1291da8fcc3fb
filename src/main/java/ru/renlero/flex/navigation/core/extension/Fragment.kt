/*
 * Passes results and events between fragments through the FragmentManager result API, keyed by a
 * request key. Senders put a Parcelable under "NAV_RESULT_PAYLOAD" or send an empty bundle as a
 * bare event. Listeners register with this fragment as lifecycle owner, read that key back, and
 * hand the value to a typed handler. Sender and listener must agree on the key and the payload
 * type.
 */
package ru.renlero.flex.navigation.core.extension

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import ru.renlero.flex.navigation.core.NavResult

fun <T : Parcelable> Fragment.setFragmentResultListener(
    fragmentManager: FragmentManager,
    requestKey: String,
    resultHandler: ((T) -> Unit)
) {
    fragmentManager.setFragmentResultListener(
        requestKey,
        this
    ) { _, bundle ->
        val result = bundle.getParcelable<Parcelable>("NAV_RESULT_PAYLOAD") as? T
            ?: throw IllegalArgumentException("Missing result when close fragment")
        resultHandler.invoke(result)
    }
}

/**
 * Listens for the result under [resultKey] and for the default cancel event.
 */
fun <T : Parcelable> Fragment.setBottomSheetResultListener(
    resultKey: String,
    cancelHandler: (() -> Unit)? = null,
    resultHandler: ((T) -> Unit)? = null,
    fragmentManager: FragmentManager = childFragmentManager
) {
    fragmentManager.setFragmentResultListener(
        resultKey,
        this
    ) { _, bundle ->
        val result = bundle.getParcelable<Parcelable>("NAV_RESULT_PAYLOAD") as? T
            ?: throw IllegalArgumentException("Missing result when close fragment")
        resultHandler?.invoke(result)
    }
    // The cancel listener uses a fixed key on the same manager, so cancelHandler runs for any
    // empty or non-empty result posted under that key.
    fragmentManager.setFragmentResultListener(
        "NAV_DEFAULT_CANCEL_EVENT",
        this
    ) { _, _ ->
        cancelHandler?.invoke()
    }
}

fun Fragment.setBottomSheetEventListener(
    eventKey: String,
    eventHandler: () -> Unit,
    fragmentManager: FragmentManager = childFragmentManager
) {
    fragmentManager.setFragmentResultListener(
        eventKey,
        this
    ) { _, _ -> eventHandler() }
}

fun Fragment.setFragmentEventListener(
    fragmentManager: FragmentManager,
    eventKey: String,
    eventHandler: () -> Unit
) {
    fragmentManager.setFragmentResultListener(
        eventKey,
        this
    ) { _, _ -> eventHandler() }
}

fun Fragment.setFragmentResult(result: NavResult) {
    // An Event sends an empty bundle, so a typed result listener on the same key would throw.
    val payload = when (result) {
        is NavResult.Result<*> -> bundleOf("NAV_RESULT_PAYLOAD" to result.data)
        is NavResult.Event -> bundleOf()
    }
    setFragmentResult(result.requestKey, payload)
}

fun Fragment.setFragmentEvent(eventKey: String) {
    setFragmentResult(
        eventKey,
        bundleOf()
    )
}
