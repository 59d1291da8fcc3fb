/*
 * Success callback that ends the receiver's pending broadcast by calling finish.
 */
package app.location2

import android.content.BroadcastReceiver

class PendingFinishAction(
    private val result: BroadcastReceiver.PendingResult,
) : Function0<Unit> {

    override fun invoke() {
        result.finish()
    }
}
