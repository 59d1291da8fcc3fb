/*
 * Unregisters the logout receiver from the context when invoked, ignoring the Disposable argument;
 * a null context makes the call do nothing.
 */
package app.session

import android.content.Context
import app.rx2.unregisterReceiverSafely
import io.reactivex.disposables.Disposable

class LogoutCompletionHandler(
    val context: Context?,
    val receiver: LogoutReceiver
) : Function1<Disposable?, Unit> {
    override fun invoke(disposable: Disposable?) {
        context?.unregisterReceiverSafely(receiver)
    }
}
