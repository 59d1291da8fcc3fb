package app.userban

import android.content.Context
import app.task.LifecycleActionRunnable
import ru.renlero.flex.base.data.worker.WorkerHelper
import app.state.TaskStateHolder
import io.reactivex.Completable

/**
 * Its ban completable wraps LifecycleActionRunnable built with this source; reset() sets running back to false.
 */
class WorkerTaskSource(
    val workerHelper: WorkerHelper,
    val context: Context
) : TaskStateHolder {

    var running = false

    // Completable that runs a runnable bound to this source.
    override fun banUser(): Completable = Completable.fromRunnable(LifecycleActionRunnable(this, 2))

    override fun reset() {
        running = false
    }
}
