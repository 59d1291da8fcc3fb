package app.task

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import future.PendingResult
import io.sentry.util.FileUtils
import java.io.File

/**
 * The mode picks how target is cast; a target of the wrong type throws ClassCastException.
 */
class DispatchRunnable(@JvmField val target: Any?, @JvmField val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                (target as PendingResult.Resolver).resolve(null)
            }
            1 -> {
                val owner = target as ProcessLifecycleOwner
                val resumedCounter = owner.resumedCounter
                val registry = owner.registry
                // With a zero resumed count, pauseSent is set and ON_PAUSE is sent.
                if (resumedCounter == 0) {
                    owner.pauseSent = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                // ON_STOP is sent only once a pause has been recorded in pauseSent and owner.startedCounter
                // is zero; stopSent then records it.
                if (owner.startedCounter == 0 && owner.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    owner.stopSent = true
                }
            }
            else -> {
                val files = target as Array<File>?
                if (files != null) {
                    for (file in files) {
                        FileUtils.deleteRecursively(file)
                    }
                }
            }
        }
    }
}
