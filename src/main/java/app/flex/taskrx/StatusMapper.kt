/*
 * Any plate other than LicensePlate.EMPTY yields CarReady with that plate, and EMPTY yields
 * CarBusy, the same as ResultToStateMapper.
 */
package app.flex.taskrx

import vehicle.LicensePlate
import flex.task.CarStatus

class StatusMapper : Function1<LicensePlate, CarStatus> {

    object InstanceHolder {
        val instance = StatusMapper()
    }

    override fun invoke(it: LicensePlate): CarStatus = if (it != LicensePlate.EMPTY) {
        CarStatus.CarReady(it)
    } else {
        CarStatus.CarBusy
    }

}
