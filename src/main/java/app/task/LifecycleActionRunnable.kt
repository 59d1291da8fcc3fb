@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
package app.task

import android.content.Intent
import androidx.room.RoomTrackingLiveData
import app.userban.WorkerTaskSource

class LifecycleActionRunnable(@JvmField val target: Any?, @JvmField val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                val resources = target as SurfaceResources
                synchronized(resources.lock) {
                    // The released flag, read and set under the lock, makes the three closes run
                    // once; later runs do nothing.
                    if (!resources.released) {
                        resources.reader.close()
                        resources.surface.release()
                        resources.outputSurface.close()
                        resources.released = true
                    }
                }
            }
            1 -> {
                val liveData = target as RoomTrackingLiveData<Any?>
                // compareAndSet lets only the first run register the observer.
                if (liveData.registeredObserver.compareAndSet(false, true)) {
                    val invalidationTracker = liveData.database.invalidationTracker
                    val observer = liveData.observer
                    invalidationTracker.addWeakObserver(observer)
                }
                // Recomputes the value as long as it keeps being invalidated.
                do {
                    val computing = liveData.computing
                    // Only one run computes at a time; a run that loses the race skips computing
                    // and leaves the loop.
                    val started = computing.compareAndSet(false, true)
                    val invalid = liveData.invalid
                    var computed = false
                    if (started) {
                        try {
                            var value: Any? = null
                            // Each pass clears the invalid flag before calling, so an invalidation
                            // during the call triggers another pass.
                            while (invalid.compareAndSet(true, false)) {
                                try {
                                    value = liveData.computeFunction.call()
                                    computed = true
                                } catch (e: Exception) {
                                    throw RuntimeException("Exception while computing database live data.", e)
                                }
                            }
                            // A value is published only if computed at least once; otherwise the
                            // previous value stays.
                            if (computed) {
                                liveData.postValue(value)
                            }
                        } finally {
                            // Reset in finally so that a thrown compute error does not block later
                            // runs.
                            computing.set(false)
                        }
                    }
                } while (computed && invalid.get())
            }
            else -> {
                val workerTaskSource = target as WorkerTaskSource
                // The running flag makes the cancel and the activity start happen at most once per
                // source.
                if (!workerTaskSource.running) {
                    workerTaskSource.running = true
                    val tags = listOf("DEFAULT_WORKER_TAG")
                    workerTaskSource.workerHelper.cancelAllWorkByTags(tags)
                    val intent = Intent("ru.renlero.flex.MAIN_ACTIVITY")
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.putExtra("ACTION_BLOCK_USER", true)
                    workerTaskSource.context.startActivity(intent)
                }
            }
        }
    }
}
