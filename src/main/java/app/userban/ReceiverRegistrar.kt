/*
 * Acts as an Rx Action that registers the ban receiver with its own banFilter, skipping
 * registration when the context is null.
 */
package app.userban

import android.content.Context
import android.os.Build
import io.reactivex.functions.Action

class ReceiverRegistrar(val context: Context?, val receiver: UserBanReceiver) : Action {
    override fun run() {
        // From Android 13, the registration call also takes an export flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context?.registerReceiver(receiver, receiver.banFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context?.registerReceiver(receiver, receiver.banFilter)
        }
    }
}
