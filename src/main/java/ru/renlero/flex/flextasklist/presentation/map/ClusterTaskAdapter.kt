/*
 * Binds the tasks of a map cluster to list rows. Each Task fills one ItemClusterTaskBinding row
 * with the client name and a state title colored by that state. Tapping the row passes the task id
 * to the constructor's callback.
 */
package ru.renlero.flex.flextasklist.presentation.map

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BaseListAdapter
import databinding.ItemClusterTaskBinding
import app.rx2.clicks2
import app.rx2.getColor
import app.rx2.layoutInflater
import task.Task
import task.TaskStatus

class ClusterTaskAdapter(
        private val onTaskClick: (Long) -> Unit
) : BaseListAdapter<Any>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ClusterTaskViewHolder(ItemClusterTaskBinding.inflate(parent.layoutInflater, parent, false))
    }

    inner class ClusterTaskViewHolder(
            binding: ItemClusterTaskBinding
    ) : BindingViewHolder<ItemClusterTaskBinding, Any>(binding) {

        override fun bind(model: Any) {
            // Items must be Task, and any other type throws ClassCastException here.
            model as Task
            with(binding) {
                textClientName.text = model.name
                textTimeAndType.text = ""

                // The state is derived from the whole task through TaskStatus rather than read
                // from a single field.
                val taskState = TaskStatus.Companion.stateOf(model)

                with(textStatus) {
                    val colorRes = taskState.fillColor
                    val color = colorRes.getColor(context)
                    setTextColor(color)
                    val titleRes = taskState.title
                    setText(titleRes)
                }

                // The whole row is the click target, not a single child view.
                itemView.clicks2 { onTaskClick(model.id) }
                        .addToDisposables()
            }
        }
    }

}
