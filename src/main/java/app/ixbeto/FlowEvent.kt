/*
 * Four flow events; only Launch carries data, an IntentSender.
 */
package app.ixbeto

import android.content.IntentSender

sealed interface FlowEvent {
    object Start : FlowEvent
    class Launch(val intentSender: IntentSender) : FlowEvent
    object Reset : FlowEvent
    object Finish : FlowEvent
}
