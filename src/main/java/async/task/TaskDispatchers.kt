/*
 * Lazily creates, on first access, a shared one-thread scheduled executor and a main-looper
 * handler.
 */
package async.task

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ScheduledThreadPoolExecutor

object TaskDispatchers {

    val executor by lazy {
        ScheduledThreadPoolExecutor(1)
    }

    val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }
}
