package app.task

import androidx.camera.core.g_2
import androidx.work.impl.background.systemalarm.c_2
import app.deeplink.DeepLinkRouter

class ActionRunnable(@JvmField val target: Any?, @JvmField val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                val camera = target as g_2
                // Clearing x and taking w happen under camera.v, so other holders of that lock see
                // both changes or neither.
                synchronized(camera.v) {
                    camera.x = null
                    val pending = camera.w
                    if (pending != null) {
                        // w is cleared before f runs, so a pending value is passed on only once.
                        camera.w = null
                        camera.f(pending)
                    }
                }
            }
            1 -> c_2.d(target as c_2)
            else -> {
                val router = target as DeepLinkRouter
                router.isProcessing = false
            }
        }
    }
}
