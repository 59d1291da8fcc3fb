package app.userban

import android.content.Context
import app.task.y1_2
import ru.renlero.flex.base.data.worker.WorkerHelper
import app.state.TaskStateHolder
import td.l_2

/**
 * Its ban completable wraps y1_2 built with this source; reset() sets running back to false.
 */
class WorkerTaskSource(
    val workerHelper: WorkerHelper,
    val context: Context
) : TaskStateHolder {

    var running = false

    // Completable that runs a runnable bound to this source.
    override fun banUser(): l_2 = l_2(y1_2(this, 2))

    override fun reset() {
        running = false
    }
}
