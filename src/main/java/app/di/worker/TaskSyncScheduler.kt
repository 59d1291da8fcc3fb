/*
 * For each task id, watches whether its unique work still has unfinished runs and writes that
 * value into the task's synced flag. The one-second debounce collapses rapid flips, and the flag
 * is written only on a change.
 */
package app.di.worker

import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers

class TaskSyncScheduler(val manager: TrackingDependencies) : (List<Long>) -> Unit {
    override fun invoke(taskIds: List<Long>) {
        // Old subscriptions are disposed first, so repeated calls do not stack observers.
        manager.taskSyncDisposables.clear()

        taskIds.forEach { taskId ->
            manager.taskSyncDisposables += manager.workerHelper.observeHasUnfinishedWorksForUniqueWork(taskId.toString())
                .debounce(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .filter(SyncStateChangedFilter(manager, taskId))
                .subscribeBy(onNext = SyncedStateUpdater(manager, taskId))
        }
    }
}
