/*
 * Reads the call state and the incoming number from a phone state broadcast's extras.
 */
package phonestate

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager

/** Hands on the number of a ringing call. */
class PhoneStateReceiver(private val onNumber: (String) -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Any other state, or a missing one, returns early.
        if (intent.getStringExtra(TelephonyManager.EXTRA_STATE) != TelephonyManager.EXTRA_STATE_RINGING) return
        // A missing number skips the callback.
        @Suppress("DEPRECATION")
        intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER)?.let(onNumber)
    }
}
