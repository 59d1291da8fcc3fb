/*
 * Checks how far a user's new position is from a task. It loads the task's value from
 * getCourierShift, treats it as a LatLng and measures the distance. It then emits that distance
 * truncated to Int, or fails with FarFromTaskException when the distance is over the allowed
 * limit.
 */
package app.caltadex

import io.reactivex.Single
import ru.renlero.flex.base.domain.model.LatLng
import ru.renlero.flex.flexgiveout.domain.exception.FarFromTaskException

class GiveoutTaskDistanceUseCase(
    val giveoutRepository: ShiftRepository
) : RouteFactory {

    override fun buildRoute(taskId: Long, maxDistancePermission: Int, newUserLatLng: LatLng): Single<*> {
        val courierShift = giveoutRepository.getCourierShift(taskId)
        val distanceMapper = { taskLatLng: Any? ->
            giveoutRepository.distanceBetween(newUserLatLng, taskLatLng as LatLng).let { distance ->
                when {
                    // The limit is compared against the raw distance before truncation. For
                    // example, 100.4 against a limit of 100 fails, although toInt would report
                    // 100.
                    distance > maxDistancePermission -> Single.error<Int>(
                        FarFromTaskException(
                            newUserLatLng, actualDistance = distance.toInt(), allowedDistance = maxDistancePermission
                        )
                    )
                    else -> Single.just(distance.toInt())
                }
            }
        }
        return courierShift.flatMap { distanceMapper(it) }
    }
}
