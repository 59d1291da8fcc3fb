package app.di.worker

import app.db.tasks.TaskStorage
import app.mapping2.TaskMapperBundle
import ld.b_2
import ld.f_2
import ru.renlero.flex.base.data.worker.WorkerHelper
import tracking.location.impl.TrackingPreferences

class TrackingDependencies(
    val tasksDao: TaskStorage,
    val workerHelper: WorkerHelper,
    val taskInfoMapper: TaskMapperBundle,
    val trackingPreferences: TrackingPreferences,
) {
    val runningOutSubject = b_2()
    val timeOutSubject = b_2()

    val runningOutTimers: f_2 = f_2()
    val timeOutTimers: f_2 = f_2()
}
