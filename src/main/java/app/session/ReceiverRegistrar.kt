package app.session

import android.content.Context
import io.reactivex.functions.Action

/** Registers the receiver for its own intent filter.  */
class ReceiverRegistrar(val context: Context?, val receiver: LogoutReceiver) : Action {

    /**
     * Registers the receiver with its own filter again; does nothing when context is null.
     */
    override fun run() {
        context?.registerReceiver(receiver, receiver.filter)
    }
}
