/*
 * Bundles task storage, the mapper, the worker helper and tracking preferences with disposable
 * containers that tracking code shares across calls.
 */
package app.di.worker

import app.db.tasks.TaskStorage
import app.mapping2.TaskMapperBundle
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import ru.renlero.flex.base.data.worker.WorkerHelper
import tracking.location.impl.TrackingPreferences

class TrackingDependencies(
    val tasksDao: TaskStorage,
    val workerHelper: WorkerHelper,
    val taskInfoMapper: TaskMapperBundle,
    val trackingPreferences: TrackingPreferences,
) {
    val taskSyncDisposables = CompositeDisposable()
    /**
     * Holds the timers scheduled by TaskTrackingUpdater, which clears it on every call.
     */
    val timeOutSubject = CompositeDisposable()

    /**
     * Each SerialDisposable keeps one subscription, and setting a new one disposes the previous.
     */
    val taskIdsDisposables: SerialDisposable = SerialDisposable()
    val taskInfoDisposables: SerialDisposable = SerialDisposable()
}
