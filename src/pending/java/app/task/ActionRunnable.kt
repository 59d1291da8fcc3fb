package app.task

import androidx.camera.core.ImageAnalysisNonBlockingAnalyzer
import androidx.work.impl.background.systemalarm.DelayMetCommandHandler
import app.deeplink.DeepLinkRouter

class ActionRunnable(@JvmField val target: Any?, @JvmField val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                val camera = target as ImageAnalysisNonBlockingAnalyzer
                // Clearing mPostedImage and taking mCachedImage happen under camera.mLock, so other holders of that lock see
                // both changes or neither.
                synchronized(camera.mLock) {
                    camera.mPostedImage = null
                    val pending = camera.mCachedImage
                    if (pending != null) {
                        // mCachedImage is cleared before analyze runs, so a pending value is passed on only once.
                        camera.mCachedImage = null
                        camera.analyze(pending)
                    }
                }
            }
            1 -> (target as DelayMetCommandHandler).stopWork()
            else -> {
                val router = target as DeepLinkRouter
                router.isProcessing = false
            }
        }
    }
}
