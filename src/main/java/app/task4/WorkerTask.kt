package app.task4

import app.garage.GarageRepositoryImpl
import io.reactivex.functions.Action
import ru.renlero.flex.report.data.worker.ReportWorker
import vehicle.LicensePlate

/**
 * Runs one of two actions chosen by [kind]: 0 clears the device-state flag of a
 * [ReportWorker], any other value emits [LicensePlate.EMPTY] from a [GarageRepositoryImpl].
 */
class WorkerTask(
    private val target: Any,
    private val kind: Int
) : Action {

    override fun run() {
        // Any nonzero kind, including a negative one, takes this branch. The target must be a
        // GarageRepositoryImpl, or the cast throws.
        if (kind != 0) {
            (target as GarageRepositoryImpl).savedCarSubject.onNext(LicensePlate.EMPTY)
            return
        }

        // kind 0 needs a ReportWorker target, or the cast throws ClassCastException.
        val state = (target as ReportWorker).userPreferencesRepository
        state.sendDeviceState.value = false
    }
}
