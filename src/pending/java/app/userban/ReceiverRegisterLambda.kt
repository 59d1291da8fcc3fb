package app.userban

import android.content.Context
import kotlin.jvm.internal.Lambda
import ld.c_2
import rx2.unregisterReceiverSafely

class ReceiverRegisterLambda(val context: Context?, val receiver: UserBanReceiver) :
    Lambda<Unit>(1), Function1<c_2, Unit> {
    /**
     * The subscription is ignored; a null context unregisters nothing.
     */
    override fun invoke(subscription: c_2) {
        context?.unregisterReceiverSafely(receiver)
    }
}
