package app.task

import androidx.camera.core.SafeCloseImageReaderProxy
import app.reject.tasks.TaskTroubleRepository
import ru.renlero.flex.base.data.model.StartWorkModel

/**
 * Any mode other than 0 takes the repository branch; mismatched arguments throw
 * ClassCastException.
 */
class MultiTaskRunnable(@JvmField val mode: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                val primary = first as SafeCloseImageReaderProxy
                val secondary = second as SafeCloseImageReaderProxy?
                primary.safeClose()
                // second may be null; first is always called before it.
                secondary?.safeClose()
            }
            else -> {
                val repository = first as TaskTroubleRepository
                val startWorkModel = second as StartWorkModel
                repository.workerHelper.runUniqueWork(startWorkModel, tag = "GLOBAL_WORKER_TAG", keepExisting = false)
            }
        }
    }
}
