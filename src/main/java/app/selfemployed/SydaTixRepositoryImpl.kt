/*
 * Marks SydaTix items as viewed by sending their ids to SelfEmployedApi in one
 * MarkNotificationsAsViewedRequest.
 */
package app.selfemployed

import app.tax.SydaTixSender
import io.reactivex.Completable
import ru.renlero.flex.selfemployed.data.SelfEmployedApi
import ru.renlero.flex.selfemployed.data.model.request.MarkNotificationsAsViewedRequest
import ru.renlero.flex.selfemployed.domain.model.SydaTix

class SydaTixRepositoryImpl(val selfEmployedApi: SelfEmployedApi) : SydaTixSender {

    override fun sendNotifications(notifications: Collection<SydaTix>): Completable {
        // The id list keeps the collection's iteration order. It also keeps any duplicates, and it
        // is empty for an empty input.
        return selfEmployedApi.markNotificationsAsViewed(
            MarkNotificationsAsViewedRequest(notifications.map(SydaTix::id))
        )
    }
}
