package app.task

import android.os.HandlerThread

class HandlerQuitRunnable(@JvmField val target: Any?, @JvmField val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            // quitSafely lets messages that are already due run before the looper stops.
            0 -> {
                (target as HandlerThread).quitSafely()
            }
            else -> {
                RunnableTargets.handle(target)
                throw NullPointerException()
            }
        }
    }
}
