package app.courier

import app.courier2.CourierShiftRepository
import id.x_2
import unread.UnreadCountManager

class DefaultCourierClearingIdProvider constructor(
    private val repository: CourierShiftRepository,
    private val unreadCountManager: UnreadCountManager
) : CourierClearingProvider {
    /**
     * Returns the repository value as is, with no transformation.
     */
    override fun getCourierClearingId(): x_2<String> = repository.courierClearingId
}
