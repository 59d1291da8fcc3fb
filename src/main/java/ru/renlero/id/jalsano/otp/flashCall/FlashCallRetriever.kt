/*
 * Listens for phone state broadcasts while a fragment lives and passes each value the receiver
 * reports to onCodeReceived. The receiver is registered on the fragment's activity at create and
 * unregistered at destroy, and the receiver field holds it between the two calls.
 */
package ru.renlero.id.jalsano.otp.flashCall

import android.content.IntentFilter
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.focus.ElreRelPolicy
import phonestate.PhoneStateReceiver

class FlashCallRetriever(
    private val onCodeReceived: (String) -> Unit
) : LifecycleObserver {

    private var receiver: PhoneStateReceiver? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate(owner: LifecycleOwner) {
        // Owners that are not fragments, or fragments without an activity, register nothing.
        val context = (owner as? Fragment)?.activity ?: return
        // When the policy check fails, receiver stays null, so onDestroy has nothing to
        // unregister.
        if (!ElreRelPolicy.isAllowed(context)) return

        val rec = PhoneStateReceiver { onCodeReceived(it) }
        receiver = rec
        context.registerReceiver(rec, IntentFilter("android.intent.action.PHONE_STATE"))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner) {
        // The observer is removed even when no activity is found below.
        owner.lifecycle.removeObserver(this)
        val context = (owner as? Fragment)?.activity ?: return
        receiver?.let {
            receiver = null
            context.unregisterReceiver(it)
        }
    }
}
