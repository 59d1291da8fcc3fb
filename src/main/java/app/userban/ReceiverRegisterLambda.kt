/*
 * When invoked with a Disposable, unregisters the ban receiver from its context; a null context
 * makes the call do nothing.
 */
package app.userban

import android.content.Context
import kotlin.jvm.internal.Lambda
import io.reactivex.disposables.Disposable
import app.rx2.unregisterReceiverSafely

class ReceiverRegisterLambda(val context: Context?, val receiver: UserBanReceiver) :
    Lambda<Unit>(1), Function1<Disposable, Unit> {
    override fun invoke(subscription: Disposable) {
        context?.unregisterReceiverSafely(receiver)
    }
}
