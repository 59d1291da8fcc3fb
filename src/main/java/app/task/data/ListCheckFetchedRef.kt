/*
 * Delegates list filtering to TaskRepositoryImpl.filterFetched; the DeliveryApi receiver is cast,
 * so it must be a TaskRepositoryImpl.
 */
package app.task.data

import app.delivery3.DeliveryApi

class ListCheckFetchedRef(private val receiver: DeliveryApi) :
    (List<Any?>) -> List<Any?> {

    override fun invoke(tasks: List<Any?>): List<Any?> {
        return TaskRepositoryImpl.filterFetched(receiver as TaskRepositoryImpl, tasks)
    }
}
