/*
 * Registers a call log receiver on the fragment's activity for phone state changes and forwards
 * the first non-null number to onNumberReceived. onCreate sets up the receiver only when both
 * READ_PHONE_STATE and READ_CALL_LOG pass the policy check. onDestroy unregisters whatever
 * receiver onCreate stored.
 */
package ru.renlero.id.jalsano.otp.flashCall.bx

import android.Manifest
import android.content.IntentFilter
import android.telephony.TelephonyManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import calllog.CallLogReceiver
import app.focus.ElreRelPolicy

class BxFlashCallRetriever(
    private val onNumberReceived: (String) -> Unit
) : LifecycleObserver {

    private var receiver: CallLogReceiver? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate(owner: LifecycleOwner) {
        // Owners that are not fragments, or fragments without an activity, register nothing.
        val context = (owner as? Fragment)?.activity ?: return
        if (!ElreRelPolicy.hasPermission(
                context,
                Manifest.permission.READ_PHONE_STATE
            ) ||
            !ElreRelPolicy.hasPermission(
                context,
                Manifest.permission.READ_CALL_LOG
            )
        ) return

        // The lambda captures isHandled and nothing resets it, so every number after the first is
        // dropped for this receiver's lifetime.
        var isHandled = false
        val rec = CallLogReceiver {
            // Null reports are ignored and do not set isHandled, so a later non-null number is
            // still delivered.
            if (it != null) {
                // Only the first number is handed on.
                if (!isHandled) onNumberReceived(it)
                isHandled = true
            }
        }
        receiver = rec

        context.registerReceiver(rec, IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner) {
        // When onCreate returned early, receiver is null and nothing is unregistered.
        receiver?.let {
            (owner as? Fragment)?.activity?.unregisterReceiver(it)
        }
    }
}
