/*
 * Builds a ping reply without a network call. It wraps the owner's locally built raw response,
 * maps it to the domain model and applies it through ApplyPingResponse.
 */
package app.tracking.ping

import io.reactivex.Single
import ru.renlero.flex.tracking.location.data.model.PingRequest
import ru.renlero.flex.tracking.location.domain.model.PingResponse

internal class LocalPingAndClear(
    private val owner: LocationTrackingRepository
) : (Pair<List<String>, PingRequest>) -> Single<PingResponse> {

    override fun invoke(pair: Pair<List<String>, PingRequest>): Single<PingResponse> {
        // The request is ignored, and only the ids are kept so the batch can be deleted.
        val (pointIds, _) = pair
        return Single.just(owner.defaultPingResponse())
            .map(owner.mapperToPingResponse)
            .doOnSuccess(
                ApplyPingResponse(
                    owner = owner,
                    pointIds = pointIds
                )
            )
    }
}
