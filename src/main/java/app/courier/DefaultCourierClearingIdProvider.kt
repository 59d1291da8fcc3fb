/*
 * Supplies the courier clearing id as a Single by returning the repository's courierClearingId,
 * without changing it.
 */
package app.courier

import app.courier2.CourierShiftRepository
import io.reactivex.Single
import unread.UnreadCountManager

class DefaultCourierClearingIdProvider constructor(
    private val repository: CourierShiftRepository,
    private val unreadCountManager: UnreadCountManager
) : CourierClearingProvider {
    override fun getCourierClearingId(): Single<String> = repository.courierClearingId
}
