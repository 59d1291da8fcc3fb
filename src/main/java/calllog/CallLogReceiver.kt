package calllog

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager

/** Hands on the number of each incoming call (null when the system gives none). */
class CallLogReceiver(private val onNumber: (String?) -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        @Suppress("DEPRECATION")
        onNumber(intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER))
    }
}
