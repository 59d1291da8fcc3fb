package app.task

import androidx.camera.core.ProcessingImageReader
import taskcomplete.impl.TaskCompleteRepositoryImpl
import future.PendingResult
import ru.renlero.flex.base.data.model.StartWorkModel

class DeferredActionRunnable(@JvmField val mode: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                val source = first as ProcessingImageReader
                val resolver = second as PendingResult.Resolver?
                synchronized(source.mLock) {
                    if (!source.mSettableImageProxyFutureList.isDone) {
                        source.mSettableImageProxyFutureList.cancel(true)
                    }
                    source.mSettableImageProxyBundle.reset()
                }
                // The resolver is resolved outside the lock, after cleanup, and only when it is
                // present.
                resolver?.resolve(null)
            }
            else -> {
                val repository = first as TaskCompleteRepositoryImpl
                val startWorkModel = second as StartWorkModel
                // Any mode other than 0 lands here; the tag and keepExisting match the repository
                // branch of MultiTaskRunnable.
                repository.workerHelper.runUniqueWork(startWorkModel, tag = "GLOBAL_WORKER_TAG", keepExisting = false)
            }
        }
    }
}
