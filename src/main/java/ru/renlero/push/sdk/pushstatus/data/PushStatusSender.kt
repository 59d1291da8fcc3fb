/*
 * Each time the observed owner starts, this observer asks the interactor to send push statuses
 * with the app-launch trigger and a false flag.
 */
package ru.renlero.push.sdk.pushstatus.data

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ru.renlero.push.sdk.pushstatus.domain.SendPushStatusInteractor
import ru.renlero.push.sdk.pushstatus.domain.TriggerEvent

class PushStatusSender(
    private val sendPushStatusInteractor: SendPushStatusInteractor
) : DefaultLifecycleObserver {

    /**
     * Lifecycle calls this on every ON_START of the registered owner, so it can fire more than
     * once.
     */
    override fun onStart(owner: LifecycleOwner) {
        sendPushStatusInteractor.execute(
            TriggerEvent.APP_LAUNCH,
            false
        )
    }

}
