/*
 * Any plate other than LicensePlate.EMPTY becomes CarReady carrying that plate, and EMPTY becomes
 * CarBusy; InstanceHolder keeps one shared instance.
 */
package app.flex.taskrx

import flex.task.CarStatus
import vehicle.LicensePlate

class ResultToStateMapper : Function1<LicensePlate, CarStatus> {

    object InstanceHolder {
        val instance = ResultToStateMapper()
    }

    override fun invoke(it: LicensePlate): CarStatus = if (it != LicensePlate.EMPTY) {
        CarStatus.CarReady(it)
    } else {
        CarStatus.CarBusy
    }

}
