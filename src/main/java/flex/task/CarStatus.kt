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
}
