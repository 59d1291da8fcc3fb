/*
 * Sends a problem event for taskId, with a position taken from a location Result, then logs that
 * location through TaskUnclaimedLocationLogger once the server call completes.
 */
package app.flex.tasks

import android.location.Location
import ru.renlero.flex.common.data.model.request.LatLng
import ru.renlero.flex.flexgiveout.data.model.request.TaskProblemRequest

class SendTaskProblemLambda(
        val flexDao: GiveoutRepository,
        val taskId: Long
) : (Result<Location?>) -> io.reactivex.Completable {

    override fun invoke(locationResult: Result<Location?>): io.reactivex.Completable {
        val location = locationResult.getOrNull()
        // A LatLng is built only when a location is present, so a failed or empty result sends a
        // TaskProblemRequest with a null position. This LatLng is the request model type, not the
        // domain type used by GiveoutRepository.
        val latLng = location?.latitude?.let { latitude ->
            location.longitude.let { longitude ->
                LatLng(latitude, longitude)
            }
        }
        return flexDao.giveoutApi.sendTaskProblemEvent(
            taskId,
            TaskProblemRequest(latLng)
        ).doOnComplete(TaskUnclaimedLocationLogger(location))
    }
}
