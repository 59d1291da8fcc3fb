package app.task

import androidx.camera.core.impl.ImageReaderProxy
import taskcomplete.impl.TaskCompleteRepositoryImpl
import observable.ValueSource

class CallbackRunnable(@JvmField val mode: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                // The listener receives the outer instance that inner belongs to (inner is
                // ProcessingImageReader's own anonymous listener), not inner itself.
                val inner = first as ImageReaderProxy.OnImageAvailableListener
                (second as ValueSource.Listener).onValue(inner.`this$0`)
            }
            else -> {
                val repository = first as TaskCompleteRepositoryImpl
                val orderIdAndTaskId = second as String
                // The whole string is passed through unchanged; nothing here splits it.
                repository.tasksDao.updateTask(orderIdAndTaskId)
            }
        }
    }
}
