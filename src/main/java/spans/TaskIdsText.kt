package spans

import android.content.Context
import android.text.SpannedString
import app.spans.TaskIdsSpanFormatter

/** The task's and its order's numbers in one styled line. */
fun buildTaskIdsText(context: Context, taskId: Long, orderId: Long): SpannedString =
    TaskIdsSpanFormatter.buildTaskIdsText(context, taskId, orderId)
