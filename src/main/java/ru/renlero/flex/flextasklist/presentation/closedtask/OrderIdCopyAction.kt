/*
 * A no-argument callback that, when invoked, passes the item's order id as text to the adapter's
 * onOrderIdCopy.
 */
package ru.renlero.flex.flextasklist.presentation.closedtask

import info.TaskInfo

class OrderIdCopyAction(
        val adapter: ClosedTaskAdapter,
        val item: TaskInfo
) : Function0<Unit> {

    override fun invoke() {
        adapter.onOrderIdCopy(item.orderId.toString())
    }
}
