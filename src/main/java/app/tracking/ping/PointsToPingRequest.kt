/*
 * Turns stored point entities into an id list and a PingRequest with one coordinate per entity,
 * both in input order. An empty input gives an empty request, which LocationTrackingRepository
 * passes on without filtering, so a reply is still applied.
 */
package app.tracking.ping

import ru.renlero.flex.common.data.entities.tracking.PointEntity
import ru.renlero.flex.tracking.location.data.model.PingRequest
import ru.renlero.flex.tracking.location.domain.model.Point

internal object PointsToPingRequest : (List<PointEntity>) -> Pair<List<String>, PingRequest> {

    override fun invoke(pointEntities: List<PointEntity>): Pair<List<String>, PingRequest> {
        val pingRequest = PingRequest(
            "33",
            coordinates = pointEntities.map {
                Point(
                    latitude = it.latitude,
                    longitude = it.longitude,
                    accuracy = it.accuracy,
                    timestamp = it.timestamp
                )
            }
        )
        return pointEntities.map {
            it.id
        } to pingRequest
    }
}
