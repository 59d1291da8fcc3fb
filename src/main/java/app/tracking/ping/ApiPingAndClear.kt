/*
 * Sends one batch of points to the tracking API. On success it maps the raw reply and passes it to
 * ApiApplyPingResponse with that batch's point ids.
 */
package app.tracking.ping

import io.reactivex.Single
import ru.renlero.flex.tracking.location.data.model.PingRequest
import ru.renlero.flex.tracking.location.domain.model.PingResponse

internal class ApiPingAndClear(
    private val owner: ApiTrackingRepository
) : (Pair<List<String>, PingRequest>) -> Single<PingResponse> {

    override fun invoke(pair: Pair<List<String>, PingRequest>): Single<PingResponse> {
        // The ids travel with the request so that only the points that were sent get deleted.
        val (pointIds, pingRequest) = pair
        return owner.trackingApi.ping(
            pingRequest
        ).map(owner.mapperToPingResponse)
            .doOnSuccess(
                ApiApplyPingResponse(
                    owner = owner,
                    pointIds = pointIds
                )
            )
    }
}
