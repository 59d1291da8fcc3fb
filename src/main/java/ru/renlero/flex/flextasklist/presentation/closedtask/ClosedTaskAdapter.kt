/*
 * Binds closed tasks to list rows. Each TaskInfo item fills one ItemTaskInfoBinding row with
 * recipient, state, task type and ids. The row's copy button passes the order id, as a String, to
 * the constructor's callback. Every row uses the same view type.
 */
package ru.renlero.flex.flextasklist.presentation.closedtask

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BaseListAdapter
import databinding.ItemTaskInfoBinding
import app.rx2.clicks2
import app.rx2.getColor
import app.rx2.layoutInflater
import app.rx2.tintImage
import info.TaskInfo
import app.spans.TaskIdsSpanFormatter

class ClosedTaskAdapter(
        private val onOrderIdCopyClick: (String) -> Unit
) : BaseListAdapter<Any>() {

    /** Copies an order id, as a row's copy button does. */
    fun onOrderIdCopy(orderId: String) = onOrderIdCopyClick(orderId)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row is inflated with attachToParent false because RecyclerView adds it to the parent
        // itself.
        return ClosedTaskViewHolder(ItemTaskInfoBinding.inflate(parent.layoutInflater, parent, false))
    }

    inner class ClosedTaskViewHolder(
            binding: ItemTaskInfoBinding
    ) : BindingViewHolder<ItemTaskInfoBinding, Any>(binding) {

        override fun bind(model: Any) {
            // Items must be TaskInfo, and any other type throws ClassCastException here.
            model as TaskInfo
            with(binding) {
                textTaskRecipientName.text = model.name
                textTaskRecipientAddress.text = model.address

                val taskState = model.state
                textTaskState.setText(taskState.title)
                textTaskState.setTextColor(taskState.fillColor.getColor(context))

                val taskType = model.taskType
                textTaskType.text = context.getString(taskType.taskTypeNameId)
                imageTaskType.setImageResource(taskType.taskTypeIconId)
                // The state's fill color colors both the state text and the type icon, so the two
                // always match.
                imageTaskType.tintImage(taskState.fillColor)

                val taskIdText = TaskIdsSpanFormatter.buildTaskIdsText(context, model.taskId, model.orderId)
                textTaskId.text = taskIdText

                // orderId goes through toString, so the callback receives its text form rather
                // than the raw value.
                imageCopy.clicks2 { onOrderIdCopyClick(model.orderId.toString()) }
                        .addToDisposables()

                root.setBackgroundColor(taskState.background.getColor(context))
            }
        }
    }

}
