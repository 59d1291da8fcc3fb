/*
 * Fills in a notification builder with a message listing task ids that have stayed in draft too
 * long; DraftNotificationManager passes it to addAction when its timer fires.
 */
package app.di.worker

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat
import ru.renlero.flex.R

class DraftNotificationBuilder(
    val manager: DraftNotificationManager,
    val taskIds: List<Long>
) : (Context, NotificationCompat.Builder) -> Unit {
    override fun invoke(context: Context, builder: NotificationCompat.Builder) {
        // Strips the list brackets, so [12, 34] becomes "12, 34".
        val taskIdsString = taskIds.toString().replace("[", "").replace("]", "")
        // Only a list of exactly one id picks the singular string, and an empty or longer list
        // gets the plural one. The text comes from the manager's context, not the one passed in.
        var contentText =
            if (taskIds.size == 1) manager.context.getString(R.string.task_has_draft_status_for_long_time_text, taskIdsString)
            else manager.context.getString(R.string.tasks_has_draft_status_for_long_time_text, taskIdsString)

        fun setContentText() {
            builder.setContentText(contentText)
            builder.setAutoCancel(true)
            builder.setPriority(Notification.PRIORITY_MAX)
            val bigText = NotificationCompat.BigTextStyle()
            bigText.bigText(contentText)
            builder.setStyle(bigText)
        }

        setContentText()
    }
}
