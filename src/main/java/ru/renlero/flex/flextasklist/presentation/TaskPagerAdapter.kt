/*
 * Pages task fragments in a ViewPager2, keyed by Task.id as stable item ids. When a rebind carries
 * a Task payload from TaskDiffCallback, the adapter finds the fragment already shown for that id
 * and passes it the new task. Otherwise a fragment is built with the task as its payload.
 */
package ru.renlero.flex.flextasklist.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder

import flex.task.HasTaskState
import model.Task

import ru.renlero.flex.flextasklist.navigation.FlexTasksNavGraph
import ru.renlero.flex.flextasklist.presentation.task.TaskFragment
import ru.renlero.flex.navigation.core.extension.withPayload

class TaskPagerAdapter(
    val fragmentManager: FragmentManager,
    lifecycle: androidx.lifecycle.Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Every override reads this list. It is public and mutable, so whoever changes it must also
     * notify the adapter, for example by dispatching a TaskDiffCallback result.
     */
    val tasks = arrayListOf<Task>()

    /**
     * FragmentStateAdapter uses this, together with getItemId, to decide which saved fragments to
     * keep. Two tasks sharing an id would count as one item.
     */
    override fun containsItem(itemId: Long) = tasks.any { it.id == itemId }

    override fun getItemId(position: Int) = tasks[position].id

    override fun onBindViewHolder(
        holder: FragmentViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)

        // When present, the payload is the new Task from getChangePayload; otherwise the task at
        // the position is used. Only the first payload is read.
        val payloadTask = payloads.firstOrNull()
        val task = if (payloadTask != null && payloadTask is Task) payloadTask else tasks[position]
        // FragmentStateAdapter tags its fragments with "f" plus the item id. This lookup finds the
        // fragment already on screen for the item and updates it in place.
        fragmentManager.findFragmentByTag("f${holder.itemId}")?.let {
            (it as TaskFragment).updateTask(task)
        }
    }

    override fun getItemCount() = tasks.size

    override fun createFragment(position: Int): Fragment =
        FlexTasksNavGraph.TaskScreen.fragment.withPayload(FlexTasksNavGraph.TaskScreen.Args(tasks[position]))

    class TaskDiffCallback(
        oldItems: ArrayList<Task>,
        val newItems: List<Task>
    ) : DiffUtil.Callback() {

        // The ArrayList is stored as a read-only List by reference, not copied, so it must not
        // change until the diff is calculated.
        val oldItems: List<Task> = oldItems

        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize(): Int = newItems.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems[oldItemPosition].id == newItems[newItemPosition].id

        override fun areContentsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            val oldUserItem = oldItems[oldItemPosition]
            val newUserItem = newItems[newItemPosition]

            // Only these fields are compared. Address and memo are compared by their text, and
            // state by its display state, so a change elsewhere in Task counts as no change.
            return oldUserItem.address.text == newUserItem.address.text &&
                    oldUserItem.name == newUserItem.name &&
                    oldUserItem.phone == newUserItem.phone &&
                    oldUserItem.orderId == newUserItem.orderId &&
                    oldUserItem.sortNum == newUserItem.sortNum &&
                    HasTaskState.TaskStateMapper.toDisplayState(oldUserItem) == HasTaskState.TaskStateMapper.toDisplayState(newUserItem) &&
                    oldUserItem.timeslot == newUserItem.timeslot &&
                    oldUserItem.type == newUserItem.type &&
                    oldUserItem.boxes == newUserItem.boxes &&
                    oldUserItem.isStateChangeAllowed == newUserItem.isStateChangeAllowed &&
                    oldUserItem.stateAllottedTime == newUserItem.stateAllottedTime &&
                    oldUserItem.memo.text == newUserItem.memo.text &&
                    oldUserItem.memoAvailable == newUserItem.memoAvailable && oldUserItem.price == newUserItem.price
        }

        // The whole new Task becomes the payload, which onBindViewHolder hands to the existing
        // fragment.
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any = newItems[newItemPosition]
    }
}
