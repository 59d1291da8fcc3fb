package app.caltadex

import id.x_2
import ru.renlero.flex.base.domain.model.LatLng
import ru.renlero.flex.flexgiveout.domain.exception.FarFromTaskException
import yd.k_2

class GiveoutTaskDistanceUseCase(
    val giveoutRepository: ShiftRepository
) : RouteFactory {

    override fun invoke(taskId: Long, maxDistancePermission: Int, newUserLatLng: LatLng): k_2<*, *> {
        val courierShift = giveoutRepository.getCourierShift(taskId)
        val distanceMapper = SwitchMapper(0) { taskLatLng ->
            giveoutRepository.distanceBetween(newUserLatLng, taskLatLng as LatLng).let { distance ->
                when {
                    // Only a distance strictly above the limit fails; with limit 100, a distance
                    // of 100.9 fails and reports 100.
                    distance > maxDistancePermission -> x_2.e<Int>(
                        FarFromTaskException(
                            newUserLatLng, maxDistancePermission, distance.toInt()
                        )
                    )
                    else -> x_2.f(distance.toInt())
                }
            }
        }
        // The mapper runs on the shift lookup's value, which must be a LatLng.
        return k_2(courierShift, distanceMapper)
    }
}
