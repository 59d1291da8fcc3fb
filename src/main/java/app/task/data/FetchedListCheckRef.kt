/*
 * Passes a task list to TaskRepositoryImpl.filterFetched; the receiver must be a
 * TaskRepositoryImpl, or the cast throws.
 */
package app.task.data

import app.delivery3.DeliveryApi

class FetchedListCheckRef(private val receiver: DeliveryApi) :
    (List<Any?>) -> List<Any?> {

    override fun invoke(tasks: List<Any?>): List<Any?> {
        return TaskRepositoryImpl.filterFetched(receiver as TaskRepositoryImpl, tasks)
    }
}
