/*
 * Stores and reads a Parcelable payload under one shared key, in intent extras for activities and
 * in fragment arguments for fragments, so a destination built with withPayload can read the value
 * back with payload or requirePayload.
 */
package ru.renlero.flex.navigation.core.extension

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment

/**
 * Returns null when the fragment has no arguments or nothing is stored under the payload key.
 */
fun <T : Parcelable> Fragment.payload(): T? {
    return (arguments?.getParcelable<Parcelable>("NAV_DESTINATION_PAYLOAD") as? T)
}

/**
 * Throws IllegalStateException through error when the intent has no payload.
 */
fun <T : Parcelable> Activity.requirePayload(): T {
    return (intent?.getParcelableExtra<Parcelable>("NAV_DESTINATION_PAYLOAD") as? T)
        ?: error("Intent to $this must contain payload")
}

fun Intent.withPayload(payload: Parcelable?): Intent {
    return apply {
        if (payload != null) putExtra("NAV_DESTINATION_PAYLOAD", payload)
    }
}

fun <T : Fragment> T.withPayload(payload: Parcelable?): T {
    // Reuses the existing bundle so that other arguments survive; a null payload leaves the bundle
    // unchanged.
    val arguments = arguments ?: Bundle()
    if (payload != null) arguments.putParcelable("NAV_DESTINATION_PAYLOAD", payload)
    setArguments(arguments)

    return this
}

fun <T : Parcelable> Fragment.requirePayload(): T {
    return (arguments?.getParcelable<Parcelable>("NAV_DESTINATION_PAYLOAD") as? T)
        ?: error("Fragment $this does not have any payload.")
}
