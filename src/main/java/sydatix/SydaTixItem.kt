package sydatix

import app.rx2.truncateToDayStart
import ru.renlero.flex.selfemployed.domain.model.SydaTix

/**
 * List rows are a notification, a loading row or a paging error row.
 */
sealed class SydaTixItem {
    object ProgressItem : SydaTixItem()

    object PagingErrorItem : SydaTixItem()

    class NotificationItem(var notification: SydaTix) : SydaTixItem() {

        // Day of the notification, used to group items under a date header
        val date = notification.date.apply { truncateToDayStart() }
    }
}
