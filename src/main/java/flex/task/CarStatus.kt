package flex.task

import vehicle.LicensePlate

/**
 * Only CarReady carries data, which is the ready car's plate.
 */
sealed class CarStatus {
    object CarIdle : CarStatus()
    object CarBusy : CarStatus()
    object CarOffline : CarStatus()
    data class CarReady(val car: LicensePlate) : CarStatus()
    object CarNotSelected : CarStatus()

    /** The shift's car states under the names the task list interactor gives them. */
    companion object {
        /** A shift not closed or opening: the car can't be changed. */
        val Undefined: CarStatus get() = CarBusy

        /** A courier on foot. */
        val WithoutCar: CarStatus get() = CarIdle
    }
}

typealias ShiftCarState = CarStatus
