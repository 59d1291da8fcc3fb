/*
 * Converts stored point entities into the pair used by the API ping pipeline. The pair holds the
 * entity ids in input order and a PingRequest that copies each entity's latitude, longitude,
 * accuracy and timestamp in the same order. An empty list yields an empty coordinate list, which
 * HasCoordinatesPredicate later rejects.
 */
package app.tracking.ping

import ru.renlero.flex.common.data.entities.tracking.PointEntity
import ru.renlero.flex.tracking.location.data.model.PingRequest
import ru.renlero.flex.tracking.location.domain.model.Point

internal object PingPointsMapper : (List<PointEntity>) -> Pair<List<String>, PingRequest> {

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
