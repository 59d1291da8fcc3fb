package app.session

import android.content.Context
import app.rx2.unregisterReceiverSafely
import ld.c_2

class LogoutCompletionHandler(
    val context: Context?,
    val receiver: LogoutReceiver
) : Function1<c_2?, Unit> {
    /**
     * Ignores its argument and unregisters the receiver, skipping this when context is null.
     */
    override fun invoke(disposable: c_2?) {
        context?.unregisterReceiverSafely(receiver)
    }
}
